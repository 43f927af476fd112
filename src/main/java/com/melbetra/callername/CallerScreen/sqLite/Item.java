/*
 * Plain pair of a display text and a file name, for example "Sound 1" with "sound1.mp3".
 */
package com.melbetra.callername.CallerScreen.sqLite;

public class Item {

    public String dText;
    public String fileName;


    public Item(String dText, String fileName)
    {
        this.dText=dText;
        this.fileName=fileName;
    }
}
