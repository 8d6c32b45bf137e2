/*
 * Interprets a login response: one method extracts a trimmed message for display, and the other
 * accepts the login only when every required part is present.
 */
package com.galroria.network.utils;

import com.galroria.network.beans.LoginResponeBean;

public final class LoginResponseEvaluator {

    private LoginResponseEvaluator() {
    }

    public static String getDisplayMessage(LoginResponeBean bean) {
        if (bean == null) {
            return "";
        }
        return trimToEmpty(bean.getMessage());
    }

    private static String trimToEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    private static boolean hasText(String value) {
        return !trimToEmpty(value).isEmpty();
    }

    public static boolean isSuccessfulLogin(LoginResponeBean bean) {
        // A token of only whitespace counts as missing, so such a response is not a successful
        // login.
        return bean != null
                && bean.getCode() == 200
                && bean.isSuccess()
                && bean.getData() != null
                && hasText(bean.getData().getToken());
    }
}
