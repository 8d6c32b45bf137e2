package com.pelbevia.android.cling;

public final class R {
    private R() {
    }

    public static final class string {

        public static final int app_name=2131886175;

        private string(){

        }
    }

    public static final class xml {

        public static final int util_code_provider_paths=2132082695;

        private xml(){

        }
    }

}
