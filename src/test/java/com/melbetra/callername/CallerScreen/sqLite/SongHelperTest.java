/*
 * Checks under Robolectric that SongHelper's song table round-trips. insertSongs fills it,
 * getItemByCat returns the rows in insertion order with numbered texts and file names, for example
 * "Sound 1" and "sound1.mp3" at index 0, and deleteAllSongs empties it.
 */
package com.melbetra.callername.CallerScreen.sqLite;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongHelperTest {

    @Test
    public void songListInsertsListsInOrderAndDeletesAll() {
        SongHelper helper = new SongHelper(RuntimeEnvironment.getApplication());
        helper.insertSongs();

        ArrayList<Item> items = helper.getItemByCat();
        assertEquals(13, items.size());
        for (int i = 0; i < 13; i++) {
            assertEquals("Sound " + (i + 1), items.get(i).dText);
            assertEquals("sound" + (i + 1) + ".mp3", items.get(i).fileName);
        }

        // deleteAllSongs must return 13, the inserted count, before the table reads back empty.
        assertEquals(Integer.valueOf(13), helper.deleteAllSongs());
        assertEquals(0, helper.getItemByCat().size());
    }
}
