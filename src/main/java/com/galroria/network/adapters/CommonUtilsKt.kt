/*
 * Stateless helpers that wrap library calls: null-checked length and iterator access, unsigned and
 * indexed-apply extensions, inserts of a fresh list into a map, and adapters that turn text or
 * errors into appended builder content, listener and callback errors, logcat lines or a sticky
 * EventBus post. Several append to a StringBuilder the caller owns, so the caller sees the added
 * text after the call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("CommonUtilsKt")

package com.galroria.network.adapters

import android.util.Base64
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import com.galroria.network.activitys.MainActivity
import com.galroria.network.fragments.PlaylistFragment
import io.flutter.adapter.ClingResponse
import io.flutter.adapter.FlutterPlayControlAdapter
import io.flutter.adapter.MusicDataBean
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.umeng.commonsdk.debug.UMLogUtils
import kotlin.KotlinNothingValueException
import kotlin.UByte
import kotlin.UByteArray
import kotlin.UInt
import kotlin.UIntArray
import kotlin.ULong
import kotlin.ULongArray
import kotlin.UShort
import kotlin.UShortArray
import kotlin.jvm.internal.Intrinsics
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence
import kotlinx.coroutines.flow.noImpl
import org.greenrobot.eventbus.EventBus

// Checks both arguments against null under the given parameter names, then returns the length.
fun countSequence(sequence: CharSequence?, sequenceName: String?, transform: Function1<*, *>?, transformName: String?): Int {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return sequence!!.length
}
/**
 * The Int is converted to UInt first, so a negative value wraps: 5u.addToUInt(-1) gives 4u.
 */
fun UInt.addToUInt(addition: Int): UInt = this + addition.toUInt()
/**
 * Adds to the last included value, so (0..9).addToRangeEnd(1) returns 10; Int overflow wraps
 * silently.
 */
fun IntRange.addToRangeEnd(addition: Int): Int = this.endInclusive + addition

fun createDataBean(dataType: String?): MusicDataBean.DataBean = MusicDataBean.DataBean().also {
    it.dataType = dataType
}

fun CharSequence.applyToCharAt(index: Int, transform: (Char) -> Any?) = transform(this[index])
/**
 * An index outside 0 until size throws IndexOutOfBoundsException before transform is called; the
 * int, long and short variants below behave the same way.
 */
fun UByteArray.applyToByteAt(index: Int, transform: (UByte) -> Any?) = transform(this[index])
fun UIntArray.applyToIntAt(index: Int, transform: (UInt) -> Any?) = transform(this[index])
fun ULongArray.applyToLongAt(index: Int, transform: (ULong) -> Any?) = transform(this[index])
fun UShortArray.applyToShortAt(index: Int, transform: (UShort) -> Any?) = transform(this[index])

/**
 * The predicate drops every leading and trailing char at or below the space code, so tabs and
 * newlines are removed too.
 */
fun EditText.getTrimmedText(): String = text.toString().trim { it <= ' ' }

/**
 * StringBuilder.append(Any?) writes "null" for a null argument, so "a".concatToString(null) yields
 * "anull".
 */
fun String.concatToString(other: Any?): String {
    val sb = StringBuilder(this)
    sb.append(other)
    return sb.toString()
}

/**
 * Returns all of sb, including any text it held before this call.
 */
fun appendUrl(url: String, sb: StringBuilder): String {
    sb.append(UMLogUtils.makeUrl(url))
    return sb.toString()
}

/**
 * put replaces any list already stored under key, so an existing list for that key leaves the map;
 * the new empty list is returned for the caller to fill.
 */
fun <K, V> LinkedHashMap<K, ArrayList<V>>.putNewListInLinkedMap(key: K): ArrayList<V> {
    val newList = ArrayList<V>()
    put(key, newList)
    return newList
}
fun <K, V> MutableMap<K, ArrayList<V>>.putNewListInMap(key: K): ArrayList<V> {
    val newList = ArrayList<V>()
    put(key, newList)
    return newList
}

// Checks both arguments against null under the given parameter names, then returns the iterator.
fun <T> getIterator(iterable: Iterable<T>?, iterableName: String?, transform: Function1<*, *>?, transformName: String?): Iterator<T> {
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return iterable!!.iterator()
}
fun <T> getSequenceIterator(sequence: Sequence<T>?, sequenceName: String?, transform: Function1<*, *>?, transformName: String?): Iterator<T> {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return sequence!!.iterator()
}

// noImpl() always throws; the returned exception only serves the caller's throw statement.
fun noImplException(): KotlinNothingValueException {
    noImpl()
    return KotlinNothingValueException()
}

fun notifyUiError(errorCode: Int, errorMsg: String?, jsonResult: String?, listener: IUiListener) {
    listener.onError(UiError(errorCode, errorMsg, jsonResult))
}

/**
 * Sticky posting keeps this String event in EventBus, so subscribers that register later still
 * receive it.
 */
fun MainActivity.postPlaylistEvent(event: String) {
    PLAYLIST_FRAGMENT_TAG()
    EventBus.getDefault().postSticky(event)
}

fun PlaylistFragment.appendStringAndSetText(resId: Int, sb: StringBuilder, textView: TextView) {
    sb.append(getString(resId))
    textView.text = sb.toString()
}

/**
 * Encodes the UTF-8 bytes of data, then copies all of builder into sb, including anything builder
 * held earlier.
 */
fun appendBase64(data: String, flags: Int, builder: StringBuilder, sb: StringBuffer) {
    builder.append(Base64.encodeToString(data.toByteArray(), flags))
    sb.append(builder.toString())
}

/**
 * The exception goes through toString, so only its class and message are logged, not the stack
 * trace.
 */
fun logError(message: String, tag: String?, throwable: Exception?) {
    Log.e(tag, message.concatToString(throwable))
}
fun logThrowable(message: String, tag: String?, throwable: Throwable?) {
    Log.e(tag, message.concatToString(throwable))
}
fun failCallback(message: String?, callback: FlutterPlayControlAdapter.ControlCallback) {
    callback.fail(ClingResponse(message))
}
