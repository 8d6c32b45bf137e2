/*
 * Holds an artist's albums: a code and a data object whose album_list gives each album's id, name,
 * picture and release time as Strings.
 */
package com.galroria.network.beans;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class GetArtistAlbumsResultBean {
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
         * The snake_case field names match JSON keys directly, because Gson uses field names as
         * written unless a naming policy is set.
         */
        private List<AlbumListDTO> album_list;

        public List<AlbumListDTO> getAlbum_list() {
            return album_list;
        }

        public static class AlbumListDTO {
            private String album_id;
            private String album_name;
            private String album_pic;
            private String public_time;

            public String getAlbum_id() {
                return album_id;
            }

            public String getAlbum_name() {
                return album_name;
            }

            public String getAlbum_pic() {
                return album_pic;
            }

            public String getPublic_time() {
                return public_time;
            }
        }
    }
}
