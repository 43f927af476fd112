/*
 * Mutable holder for one songs row: an id, a raw name stored in the name column, and a display
 * name stored in showName. The fields are public, so the getters and setters are not the only way
 * to reach them. The two-argument constructor leaves _id null.
 */
package com.melbetra.callername.CallerScreen.sqLite;

    public class Songs {
        public String _id, _rawname;
        public String _origionalname;

        // Empty Constructor
        public Songs() {

        }

        // With 2 params: _rawname, _origionalname
        public Songs(String _rawname, String _origionalname) {
            this._rawname = _rawname;
            this._origionalname = _origionalname;
        }

        //With 3 params:   _id, _rawname, _origionalname
        public Songs(String _id, String _rawname, String _origionalname) {
            this._id = _id;
            this._rawname = _rawname;
            this._origionalname = _origionalname;
        }



        public String getID() {
            return this._id;
        }
        /**
         * Returns the raw name (_rawname), not the display text; getshowName returns
         * _origionalname.
         */
        public String getName() {
            return this._rawname;
        }
        public String getshowName() {
            return this._origionalname;
        }


        public void setID(String id) {
            this._id = id;
        }
        public void setName(String name) {
            this._rawname = name;
        }
        public void setshowName(String shown) {
            this._origionalname = shown;
        }

    }
