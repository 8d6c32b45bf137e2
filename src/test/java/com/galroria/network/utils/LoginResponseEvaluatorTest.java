/*
 * Feeds Gson-parsed LoginResponeBean replies to LoginResponseEvaluator. Only the first reply
 * counts as a login, and each later reply drops exactly one of code 200, success true or a
 * non-blank token. getDisplayMessage is checked for trimming and for a missing message.
 */
package com.galroria.network.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galroria.network.beans.LoginResponeBean;
import com.google.gson.Gson;

import org.junit.Test;

/** A login reply counts only with code 200, success and a token; its message is shown trimmed. */
public class LoginResponseEvaluatorTest {
    private static LoginResponeBean reply(String json) {
        return new Gson().fromJson(json, LoginResponeBean.class);
    }

    @Test
    public void successNeedsCodeFlagAndToken() {
        assertTrue(LoginResponseEvaluator.isSuccessfulLogin(reply("{\"code\":200,\"success\":true,\"data\":{\"token\":\"abc\"}}")));
        // A token of only spaces counts as missing.
        assertFalse(LoginResponseEvaluator.isSuccessfulLogin(reply("{\"code\":200,\"success\":true,\"data\":{\"token\":\"  \"}}")));
        assertFalse(LoginResponseEvaluator.isSuccessfulLogin(reply("{\"code\":200,\"success\":false,\"data\":{\"token\":\"abc\"}}")));
        assertFalse(LoginResponseEvaluator.isSuccessfulLogin(reply("{\"code\":30003,\"success\":true,\"data\":{\"token\":\"abc\"}}")));
        assertFalse(LoginResponseEvaluator.isSuccessfulLogin(reply("{\"code\":200,\"success\":true}")));
        // A null reply gives false rather than an exception.
        assertFalse(LoginResponseEvaluator.isSuccessfulLogin(null));
        assertEquals("wrong code", LoginResponseEvaluator.getDisplayMessage(reply("{\"code\":500,\"message\":\" wrong code \"}")));
        // With no message field the result is an empty string, not null.
        assertEquals("", LoginResponseEvaluator.getDisplayMessage(reply("{\"code\":500}")));
    }
}
