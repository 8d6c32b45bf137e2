/*
 * Provides toasts, chunked logging and a symmetric cipher. encrypt and decrypt read the same
 * transformation and algorithm names from string resources and use the same 16-byte IV of zeros.
 * Text from encrypt can therefore be read back only by decrypt with the same key. uuidEncrypt and
 * uuidDecrypt take that key from the first 16 characters of a uuid.
 */
package com.zentalia.lpmdpkit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.galroria.network.R;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LPMSUtil {

    public static void showToast(final Context context, final String text) {
        // Posting to the main looper lets callers show a toast from any thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static void showLongToast(final Context context,final String text) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
    }


    //分段打印日志
    public static void printLongLog(String tag, String msg){
        // Each chunk is shortened by the tag length. With tag "Tag" the chunks are 1998
        // characters, so a 5000-character message logs as 1998, 1998 and 1004.
        final int MAX_LENGTH = 2001;
        final int mMaxLength = MAX_LENGTH-tag.length();
        if(msg.length() > mMaxLength){
            String str = msg.substring(0, mMaxLength);
            LPLogUtil.d(tag,str);
            msg = msg.substring(mMaxLength);
            printLongLog(tag, msg);
        }else{
            LPLogUtil.d(tag,msg);
        }
    }

    public static String encrypt(String content, String password, Context context) {
        try {
            // zero-pad the content to a multiple of 16 bytes
            byte[] contentBytes = content.getBytes();
            int size = contentBytes.length;
            // A 20-byte input gives mode 4 and padding 12, so 32 bytes are encrypted; a length
            // that is a multiple of 16, including 0, gets no padding.
            int mode = size % 16;
            int padding = 0;
            if (mode != 0) {
                padding = 16 - mode;
            }
            int paddedSize = size + padding;
            // The new array starts as zeros, so the copied content is followed by zero bytes up to
            // the padded size.
            byte[] paddedContentBytes = new byte[paddedSize];
            System.arraycopy(contentBytes, 0, paddedContentBytes, 0, size);

            final Cipher cipher = Cipher.getInstance(context.getString(R.string.lpms_transformation));
            final SecretKeySpec secretKeySpec = new SecretKeySpec(password.getBytes(), context.getString(R.string.lpms_algorithm));

            byte[] temp = new byte[16];

            IvParameterSpec ivParam = new IvParameterSpec(temp);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParam);
            byte[] encryptionBytes = cipher.doFinal(paddedContentBytes);
            // The newlines that Base64.DEFAULT inserts are removed so the result is one line; any
            // failure returns null instead.
            return Base64.encodeToString(encryptionBytes, Base64.DEFAULT).replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String uuidEncrypt(String uuid, String content, Context context) {
        // A uuid shorter than 16 characters or empty content returns the content as it is,
        // unencrypted.
        if (uuid == null || uuid.length() < 16) return content;
        if(TextUtils.isEmpty(content)) return content;

        // The key is the uuid's first 16 characters.
        uuid = uuid.substring(0, 16);
        String encryptData = encrypt(content, uuid, context);
        content = encryptData;
        return content;
    }

    public static String uuidDecrypt(String uuid, String content, Context context) {
        // Mirrors uuidEncrypt and also returns content unchanged when no key can be formed.
        if (uuid == null || uuid.length() < 16) return content;
        if(TextUtils.isEmpty(content)) return content;

        uuid = uuid.substring(0, 16);
        String decryptData = decrypt(content, uuid, context);
        return decryptData;
    }

    public static String decrypt(String data, String password, Context context) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(password.getBytes(), context.getString(R.string.lpms_algorithm));
            Cipher cipher = Cipher.getInstance(context.getString(R.string.lpms_transformation));

            byte[] temp = new byte[16];

            IvParameterSpec ivParam = new IvParameterSpec(temp);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParam);

            byte[] decodeByte = Base64.decode(data, Base64.DEFAULT);
            byte[] a = cipher.doFinal(decodeByte);
            String plain = new String(a, "UTF-8");
            // Removing every NUL character strips the zero padding that encrypt added.
            String afterRemove = plain.replace("\0", "");

            return afterRemove;
        } catch (Exception ignored) {
            // Any failure while decoding or decrypting yields null.
            return null;
        }
    }


    public static String getRandom() {
        // Math.random() * 65535 + 1 lies in [1, 65536), so the cast gives 1 to 65535. The hex has
        // no leading zeros, so 255 gives "ff".
        return Integer.toHexString((int) (Math.random() * 65535 + 1));
    }
}
