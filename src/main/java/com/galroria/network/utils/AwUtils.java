/*
 * Static helpers that pack and unpack integers in byte arrays in either byte order and format
 * bytes as hex or decimal text. A chain of binary-string steps also turns the hex of a negative
 * 16-bit value into its magnitude in decimal. No state is kept between calls. No method checks
 * offsets against array lengths, so out-of-range offsets or counts raise index exceptions.
 */
package com.galroria.network.utils;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

public class AwUtils {

    private static int BITS_IN_BYTE = 8 ;

    public static   int BYTES_IN_INT = 4;

    public static int ExtractIntField(final byte[] Target, int Offset, int ByteCount, boolean ReverseByteOrder)
    {
        // Counts outside 0..4 return 0, and a count of 0 also yields 0.
        if ((ByteCount < 0) | (ByteCount > BYTES_IN_INT)) {return 0;}

        int Result = 0;
        int Shift = (ByteCount - 1) * BITS_IN_BYTE;

        // Reverse order makes the last byte most significant: {0x12, 0x34} gives 0x1234 without
        // reversal and 0x3412 with it. With four bytes, a top bit of 1 makes the int negative.
        if (ReverseByteOrder){
            for (int ByteIndex = Offset + ByteCount - 1; ByteIndex >= Offset; ByteIndex--) {
                Result = Result | ((Target[ByteIndex] & 0xFF) << Shift);
                Shift = Shift - BITS_IN_BYTE;
            }
        } else {
            for (int ByteIndex = Offset; ByteIndex < Offset + ByteCount; ByteIndex++) {
                Result = Result | ((Target[ByteIndex] & 0xFF) << Shift);
                Shift = Shift - BITS_IN_BYTE;
            }
        }
        return Result;
    }

    public  static  void PutArrayField(byte[] Source, int Offset, byte[] Target,
                                            int TargetOffset, int ByteCount, boolean ReverseByteOrder) {
        // Reversal copies the source range backwards, so {1, 2, 3} lands as {3, 2, 1}.
        if (ReverseByteOrder) {
            int Index = Offset + ByteCount - 1;
            for (int TargetIndex = TargetOffset; TargetIndex < TargetOffset + ByteCount; TargetIndex++)
                Target[TargetIndex] = Source[Index--];
        } else {
            System.arraycopy(Source, Offset, Target, TargetOffset, ByteCount);
        }
    }

    public static  String GetIntToHexadecimal(int Value){
        // Only the low 16 bits are shown, as four upper-case digits: -1 gives "FFFF" and 0x12345
        // gives "2345".
        String ToString = String.format("%04X", (0xFFFF & Value));
        return ToString;
    }

    public static  void WriteIntBE(int Data, byte[] Target, int TargetOffset, int ByteCount)
    {
        for (int i = 0; i < ByteCount; i++) {
            // Byte i takes bits 8i to 8i+7 and is written counting back from the end, so 0x1234
            // with count 2 becomes {0x12, 0x34}.
            Target[ByteCount - i - 1 + TargetOffset] = (byte) (Data >> (i * 8) & 0xFF);
        }
    }

    public static  int ToIntBE(final byte[] Target, int Offset, int ByteCount)
    {
        // A count of -1 means read to the end of the array.
        if (ByteCount == -1)
            ByteCount = Target.length - Offset;

        int Result = 0;
        for (int Index = Offset; Index<Offset + ByteCount;Index++)
            Result = Result * 0x100 + (Target[Index] & 0xFF);
        return Result;
    }

    public static  int ToIntLE(final byte[] Target, int Offset, int ByteCount)
    {
        if (ByteCount == -1)
            ByteCount = Target.length - Offset;

        int Result = 0;
        // The last byte is most significant. Bytes are read as unsigned here as in ToIntBE.
        for (int Index = Offset + ByteCount - 1; Index >= Offset; Index--) {
            Result = Result * 0x100 + (Target[Index] & 0xFF);
        }
        return Result;
    }

    public static  void  WriteIntLE(int Data, byte[] Target, int  TargetOffset, int ByteCount)
    {
        for (int i = 0; i < ByteCount; i++) {
            // Least significant byte first: 0x1234 with count 2 becomes {0x34, 0x12}.
            Target[i + TargetOffset] = (byte) (Data >> (i * 8) & 0xFF);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String ToHexString( final byte[] Target, int Offset, int Count, final String delimiter)
    {
        if (Count == -1) Count = Target.length - Offset;

        String[] result = new String[Count];
        for (int i = 0; i < Count; i++) {
            result[i] = String.format("%02X", Target[i + Offset] & 0xFF);
        }

        // The null check runs after formatting, so a bad range fails first. Zero bytes give "",
        // and {0x0A, 0xFF} with ":" gives "0A:FF".
        if (delimiter == null) {
            throw new java.lang.NullPointerException("delimiter");
        }

        StringBuilder sb = new StringBuilder();
        if (result.length > 0) {
            sb.append(result[0]);

            for (int i=1; i<result.length; i++) {
                sb.append(delimiter);
                sb.append(result[i]);
            }
        }

        return sb.toString();

    }

    public static String GetStringFromBytes( byte[] Data) {
        if (Data == null)
            return "null";
        String Res = "";
        for (int i = 0; i < Data.length; i++) {
            // Signed decimal values are joined with no separator: {1, -1} gives "1-1", and {1, 12}
            // and {11, 2} both give "112".
            Res += Byte.toString(Data[i]);
        }
        return Res;
    }

    //获取负数的s16格式十进制
    //原理：原码取反 --> 加1 --> 转16进制
    public static String negativeHexToDecStr(String hex){
        // Example: "FFFE" becomes the bits 1111111111111110, inverted 0000000000000001, plus one
        // 0000000000000010, hex "0002", and decimal "2"; the result is the magnitude, with no
        // minus sign.
        return hexToDecStr(binaryString2hexString(byteEndAdd1(reverseByte(hexStr2byte(hex)))));
    }
    //二进制转16进制字符串
    public static String binaryString2hexString(String bString)
    {
        // Needs a length that is a multiple of 8, else returns null; each group of four bits gives
        // one lower-case hex digit, so "00000010" becomes "02".
        if (bString == null || bString.equals("") || bString.length() % 8 != 0){
            return null;
        }
        StringBuffer tmp = new StringBuffer();
        int iTmp = 0;
        for (int i = 0; i < bString.length(); i += 4) {
            iTmp = 0;
            for (int j = 0; j < 4; j++) {
                iTmp += Integer.parseInt(bString.substring(i + j, i + j + 1)) << (4 - j - 1);
            }
            tmp.append(Integer.toHexString(iTmp));
        }
        return tmp.toString();
    }

    //二进制末位加1
    public static String byteEndAdd1(String byteString){
        String returnValue = "";
        byte[] byt = byteStr2byte(byteString);
        boolean oneAdded = false;
        for(int i=byt.length-1;i>=0;i--){
            if(!oneAdded){
                // Adding one carries: trailing 1s turn to 0 until the first 0 becomes 1, and the
                // bits before it are copied unchanged. An all-ones input such as "11" becomes
                // "00", and the carry out is dropped.
                if(byt[i]+1==2){
                    returnValue = "0" + returnValue;
                }else{
                    returnValue = "1"+returnValue;
                    oneAdded = true;
                }
            }else{
                returnValue = byt[i] + returnValue;
            }
        }
        return returnValue;
    }

    //16进制 转 二进制
    public static String hexStr2byte(String byteString) {
        StringBuffer buffer = new StringBuffer();
        for (int start = 0; start < byteString.length(); start++) {
            String binaryString = Integer.toBinaryString(Integer.parseInt(
                    byteString.substring(start, start + 1), 16));
            // Only the first digit is left unpadded, so "8F" gives the 8 bits "10001111" but "1F"
            // gives the 5 bits "11111"; a fixed width needs a first digit of 8 to F.
            if (start > 0) {
                binaryString = "0000" + binaryString;
                binaryString = binaryString.substring(binaryString.length() - 4);
            }
            buffer.append(binaryString);
        }
        return buffer.toString();
    }

    //16进制转10进制
    public static String hexToDecStr(String byteString){
        // BigInteger parses input of any length; null or empty input throws.
        return new BigInteger(byteString,16).toString(10);
    }

    /**
     * Same copy as PutArrayField.
     */
    public static void putArrayField(byte[] Source, int Offset, byte[] Target,
                                     int TargetOffset, int ByteCount, boolean ReverseByteOrder) {
        if (ReverseByteOrder) {
            int Index = Offset + ByteCount - 1;
            for (int TargetIndex = TargetOffset; TargetIndex < TargetOffset + ByteCount; TargetIndex++)
                Target[TargetIndex] = Source[Index--];
        } else {
            System.arraycopy(Source, Offset, Target, TargetOffset, ByteCount);
        }
    }

    //二进制取反
    public static String reverseByte(String byteString){
        String returnValue = "";
        byte[] byt = byteStr2byte(byteString);
        for(int i=0;i<byt.length;i++){
            // Each 0 becomes 1 and any other digit becomes 0.
            if(byt[i] == 0){
                returnValue = returnValue + "1";
            }else{
                returnValue = returnValue + "0" ;
            }
        }
        return returnValue;
    }

    //二进制转byte
    public static byte[] byteStr2byte(String byteString){
        byte[] b = new byte[byteString.length()];
        try {
            byte[] digits= byteString.getBytes("utf-8");
            // Subtracting '0' from each character code turns "101" into {1, 0, 1}.
            for (int i = 0; i < digits.length; i++) digits[i] = (byte) (digits[i] - '0');
            return digits;
        } catch ( UnsupportedEncodingException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
