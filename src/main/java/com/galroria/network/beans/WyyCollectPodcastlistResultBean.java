/*
 * Reads one page of collected podcast lists. The records list gives each list's id, name, picUrl,
 * desc, djName, createTime and playCount, and a page block gives a cursor and a more flag.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class WyyCollectPodcastlistResultBean {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Null if the page key is absent, in which case getPage returns null rather than a page
         * whose more flag is false.
         */
        private PageDTO page;
        private List<RecordsDTO> records;

        public PageDTO getPage() {
            return page;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String createTime;
            private String desc;
            private String djName;
            private String id;
            private String name;
            private String picUrl;
            /**
             * A string, like id and createTime, so counts and times need parsing before sorting or
             * arithmetic.
             */
            private String playCount;

            public String getCreateTime() {
                return createTime;
            }

            public String getDesc() {
                return desc;
            }

            public String getDjName() {
                return djName;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getPlayCount() {
                return playCount;
            }
        }

        public static class PageDTO {
            /**
             * Kept as an opaque string; nothing here parses or checks it.
             */
            private String cursor;
            /**
             * False when missing, so a page without the key reads the same as one that reports no
             * more.
             */
            private boolean more;

            public String getCursor() {
                return cursor;
            }

            public boolean isMore() {
                return more;
            }
        }
    }
}
