package com.galroria.network.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 安全工具类
 * 提供输入验证和安全检查功能
 */
public class SecurityUtils {
    private static final String TAG = "SecurityUtils";
    
    // 信任的包名列表
    private static final List<String> TRUSTED_PACKAGES = Arrays.asList(
        "com.galroria.network",  // 我们的应用
        "com.android.vending",  // Google Play Store
        "com.google.android.gms",  // Google Mobile Services
        "com.tencent.mm",  // 微信
        "com.tencent.mobileqq",  // QQ
        "com.kugou.android"  // 酷狗
    );
    
    // 危险字符模式
    private static final Pattern DANGEROUS_PATTERN = Pattern.compile(
        "javascript:|data:|file://|content://|\\.\\./|\\.\\.\\\\|%00|\\\\x00|\\\\u0000",
        Pattern.CASE_INSENSITIVE
    );
    
    // 注入字符模式
    private static final Pattern INJECTION_PATTERN = Pattern.compile(
        "<script|onload|onerror|eval\\(|document\\.|window\\.|alert\\(",
        Pattern.CASE_INSENSITIVE
    );
    
    // URL参数验证
    public static boolean isValidGrantCode(String grantCode) {
        return isValidAuthenticationParameter(grantCode, 10, 100);
    }
    
    // 状态参数验证
    public static boolean isValidState(String state) {
        return isValidAuthenticationParameter(state, 5, 50);
    }
    
    // URL方案验证
    public static boolean isValidScheme(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        
        // 允许的方案列表
        List<String> allowedSchemes = Arrays.asList("hivischeme", "http", "https", "market");
        return allowedSchemes.contains(scheme);
    }
    
    // Intent验证
    public static boolean isValidIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        
        // 检查Action
        String action = intent.getAction();
        if (action == null) {
            return false;
        }
        
        // 允许的Action列表
        List<String> allowedActions = Arrays.asList(
            Intent.ACTION_MAIN,
            Intent.ACTION_VIEW,
            android.service.media.MediaBrowserService.SERVICE_INTERFACE
        );
        
        if (!allowedActions.contains(action)) {
            return false;
        }
        
        // 检查Data URI
        Uri data = intent.getData();
        if (data != null) {
            String scheme = data.getScheme();
            if (scheme != null && !isValidScheme(scheme)) {
                return false;
            }
        }
        
        return true;
    }
    
    // 调用者包名验证
    public static boolean isTrustedCaller(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        
        return TRUSTED_PACKAGES.contains(packageName);
    }
    
    // 安全的URL参数获取
    public static String safeGetUrlParameter(String url, String parameterName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(parameterName)) {
            return null;
        }
        
        try {
            Uri uri = Uri.parse(url);
            String value = uri.getQueryParameter(parameterName);
            
            // 对参数值进行安全检查
            if (value != null) {
                if (containsDangerousPattern(value)) {
                    Log.w(TAG, "Blocked dangerous URL parameter: " + parameterName + "=" + value);
                    return null;
                }
            }
            
            return value;
        } catch (Exception e) {
            Log.e(TAG, "Error parsing URL parameter", e);
            return null;
        }
    }
    
    // 安全的URL解码
    public static String safeUrlDecode(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return encoded;
        }
        
        try {
            String decoded = URLDecoder.decode(encoded, "UTF-8");
            
            // 检查解码后的内容是否安全
            if (containsDangerousPattern(decoded)) {
                Log.w(TAG, "Blocked dangerous URL decoding: " + encoded);
                return null;
            }
            
            return decoded;
        } catch (Exception e) {
            Log.e(TAG, "Error decoding URL: " + encoded, e);
            return null;
        }
    }
    
    // 检查危险模式
    private static boolean containsDangerousPattern(String input) {
        return DANGEROUS_PATTERN.matcher(input).find();
    }
    
    // 检查注入模式
    private static boolean containsInjectionPattern(String input) {
        return INJECTION_PATTERN.matcher(input).find();
    }
    
    // 验证认证相关的参数
    private static boolean isValidAuthenticationParameter(String value, int minLength, int maxLength) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        
        // 检查长度限制
        if (value.length() < minLength || value.length() > maxLength) {
            return false;
        }
        
        // 只允许字母、数字、下划线和连字符
        if (!value.matches("[a-zA-Z0-9_-]+")) {
            return false;
        }
        
        // 检查是否包含危险字符
        if (containsDangerousPattern(value)) {
            return false;
        }
        
        // 检查是否包含注入攻击模式
        return !containsInjectionPattern(value);
    }
}
