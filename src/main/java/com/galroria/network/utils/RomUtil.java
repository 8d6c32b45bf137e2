/*
 * Works out, once per process, whether the device reports certain vendor system properties or a
 * matching brand or manufacturer string. The public check calls a lazy probe that reads four
 * properties through reflection on SystemProperties and lower-cases the Build brand fields. It
 * caches the results in two flags, and a volatile done flag with double-checked locking makes sure
 * the probe runs at most once. Callers get true if either cached flag is set.
 */
package com.galroria.network.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * ROM 适配工具类
 * 适配 HarmonyOS / MagicOS
 */
public final class RomUtil {

    /**
     * Written last, in the probe's finally block, so the volatile write publishes both result
     * flags to threads that read it outside the lock.
     */
    private static volatile boolean sProbed;
    private static volatile boolean sIsHarmonyOrMagic;
    private static volatile boolean sIsHuaweiOrHonor;

    private RomUtil() {}

    private static boolean contains(String source, String token) {
        return source != null && source.contains(token);
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            java.lang.reflect.Method method = systemPropertiesClass.getMethod("get", String.class);
            Object value = method.invoke(null, key);
            // Any reflection failure becomes "", and the probe treats that the same as an unset
            // property.
            return value != null ? value.toString() : "";
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * 是否为鸿蒙 / MagicOS 系统，或华为 / 荣耀设备
     * 通过检测系统属性 ro.build.version.emui、hw_sc.build.platform.version、
     * ro.build.ohos.version、msc.config.magic_api_level，
     * 或 Build.BRAND / Build.MANUFACTURER 为华为或荣耀时判定
     */
    public static boolean isHarmonyOrMagicOs() {
        probeIfNeeded();
        // Triggers the probe on first use; afterwards it only reads the cached flags.
        return sIsHarmonyOrMagic || sIsHuaweiOrHonor;
    }

    private static void probeIfNeeded() {
        if (sProbed) {
            return;
        }
        synchronized (RomUtil.class) {
            // Checked again under the lock so a thread that waited behind the first prober does
            // not probe a second time.
            if (sProbed) {
                return;
            }
            try {
                String emui = getSystemProperty("ro.build.version.emui");
                String fullOsVersion = getSystemProperty("hw_sc.build.platform.version");
                String magicApiLevel = getSystemProperty("msc.config.magic_api_level");
                String ohosVersion = getSystemProperty("ro.build.ohos.version");
                // Any one non-empty property is enough on its own.
                boolean harmonyByVersion = !TextUtils.isEmpty(emui)
                        || !TextUtils.isEmpty(fullOsVersion)
                        || !TextUtils.isEmpty(ohosVersion);
                boolean honorVersion = !TextUtils.isEmpty(magicApiLevel);

                String brand = safeLower(Build.BRAND);
                String manufacturer = safeLower(Build.MANUFACTURER);
                boolean huaweiByBuild = contains(brand, "huawei")
                        || contains(brand, "honor")
                        || contains(manufacturer, "huawei")
                        || contains(manufacturer, "honor");

                sIsHarmonyOrMagic = harmonyByVersion || honorVersion;
                sIsHuaweiOrHonor = huaweiByBuild;
            } catch (Throwable ignored) {
            } finally {
                // Runs even when the probe throws, so a failed probe leaves both flags false and
                // is never retried.
                sProbed = true;
            }
        }
    }

    private static String safeLower(String value) {
        // A null Build field becomes "", so contains() simply reports false.
        return value == null ? "" : value.toLowerCase();
    }
}
