/*
 * Declares two public string constants whose values equal their own names.
 */
package com.galroria.network.utils;

public class EqModel {
    public static final String EQ_MODEL_TYPE = "EQ_MODEL_TYPE";
    public static final String EQ_CUSTOM_TYPE = "EQ_CUSTOM_TYPE";
}
