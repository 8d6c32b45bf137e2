package com.zentalia.lpmdpkit.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;

import okhttp3.Response;

public class GsonCore {

	/**
	 * 将 Object 转换 string
	 * @param t 实体类
	 * @return 字符串
	 */
	public static String toJson(Object t) {
		try {
			GsonBuilder localGsonBuilder = new GsonBuilder();
			localGsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
			return localGsonBuilder.create().toJson(t);
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 将一个json字符串转换成对象
	 *
	 * @param paramString String
	 * @param paramType Class<T>
	 * @param <T> 泛型
	 * @return
	 */
	public static <T> T fromJson(String paramString,
								 Class<T> paramType) {
		GsonBuilder localGsonBuilder = new GsonBuilder();
		localGsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
		Gson gson = localGsonBuilder.create();
		try {
			if (!TextUtils.isEmpty(paramString)) {
				paramString = paramString.trim();
			}
			Object ob = gson.fromJson(paramString, paramType);
			T obfinal = (T) ob;
			return obfinal;
		} catch (Exception localIOException) {
			localIOException.printStackTrace();
			Log.e("GsonCore",localIOException.toString()+"\n"+ Arrays.toString(localIOException.getStackTrace()).replace(",","\n"));
		}
		return null;
	}

	/**
	 * 将一个 response body 转换成 bean 实体
	 *
	 * @param response Response
	 * @param paramType Class<T>
	 * @param <T> T
	 * @return T
	 */
	public static <T> T fromResponse(Response response, Class<T> paramType) {
		try {
			String paramString = null;
			if (response != null && response.body() != null) {
				paramString = response.body().string();
			}
			if (!TextUtils.isEmpty(paramString)) {
				paramString = paramString.trim();
			}
			return fromJson(paramString, paramType);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * 支持泛型
	 * 解析样例
	 * SomeClass<T>{
	 *     public T foo;
	 * }
	 *
	 * //解析数据
	 * new TypeToken<SomeClass<String>>() {}.getType();
	 */

	/**
	 * 将 json 字符串 转成 OFRModel.class 结构的实体
	 *
	 * @param paramString
	 * @param paramTypeToken   Class<T>
	 * @param <T>   Class<T> 待转换的实体全路径
	 * @return T
	 */
	public static <T> T fromModelJson(String paramString, TypeToken<T> paramTypeToken) {
		if (paramTypeToken == null) {
			Log.e("GsonCore","GsonGore --> fromModelJson: error: Gson解析所需的 OFRModel TypeToken 不可为空");
			return null;
		}

		GsonBuilder localGsonBuilder = new GsonBuilder();
		localGsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
		Gson gson = localGsonBuilder.create();
		try {
			if (!TextUtils.isEmpty(paramString)) {
				paramString = paramString.trim();
			}
			Object ob = gson.fromJson(paramString, paramTypeToken.getType());
			T obfinal = (T) ob;
			return obfinal;
		} catch (Exception localIOException) {
			Log.e("GsonCore","GsonGore --> fromModelJson: error: "+localIOException.toString()+"\n"+ Arrays.toString(localIOException.getStackTrace()).replace(",","\n"));
		}
		return null;
	}

	/**
	 * 将一个 response body 转换成 bean 实体
	 * bean 结构不正确将解析失败
	 *
	 * @param response Response
	 * @param paramTypeToken Class<T>
	 * @param <T> T
	 * @return T
	 */
	public static <T> T fromModelResponse(Response response, TypeToken<T> paramTypeToken) {
		try {
			String paramString = null;
			if (response != null && response.body() != null) {
				paramString = response.body().string();
			}
			if (!TextUtils.isEmpty(paramString)) {
				paramString = paramString.trim();
			}
			return fromModelJson(paramString, paramTypeToken);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows checked exceptions (e.g. IOException from reading the body) without declaring them
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
		throw (E) throwable;
	}
}
