/*
 * Holds only the nested entry type for collected lists: a name, a picture link and an id. An entry
 * is built either by Gson or directly through the three-argument constructor.
 */
package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class KugouUserCollectsResultBean {
    public static class DataDTO {
        private String diss_name;
        private String diss_pic;
        private String diss_id;

        /**
         * Declaring the three-argument constructor removes Java's implicit one, so this empty
         * constructor keeps no-argument creation possible.
         */
        public DataDTO() {
        }

        public DataDTO(String diss_id, String diss_name, String diss_pic) {
            this.diss_id = diss_id;
            this.diss_name = diss_name;
            this.diss_pic = diss_pic;
        }

        public String getDiss_name() {
            return diss_name;
        }

        public String getDiss_pic() {
            return diss_pic;
        }

        public void setDiss_pic(String diss_pic) {
            this.diss_pic = diss_pic;
        }
    }
}
