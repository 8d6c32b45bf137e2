/*
 * Hands a plain-text reply to its ModelListener and schedules a RetrofitCallbackTask of kind 1
 * with the same reply on the computation scheduler. forwardResponseCode passes a reply to
 * MyRetrofitManager.dispatchResponseCode for this consumer's manager.
 */
package com.galroria.network.networks;

import com.infitack.rxretorfit2library.ModelListener;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;

class PlainResponseConsumer implements Consumer<String> {

    final MyRetrofitManager manager;
    final ModelListener listener;

    public PlainResponseConsumer(MyRetrofitManager myRetrofitManager, ModelListener modelListener) {
        this.manager = myRetrofitManager;
        this.listener = modelListener;
    }

    @Override
    public void accept(String response) throws Exception {
        // 检查 HTTP 响应中的错误码，如果不是 200 则直接报错
        Schedulers.computation().scheduleDirect(new RetrofitCallbackTask(this,response,1));
        // Runs at once without waiting for the scheduled task, so the two may run in either order.
        this.listener.onSuccess(response);
    }

    public static void forwardResponseCode(PlainResponseConsumer consumer, String response) {
        MyRetrofitManager.dispatchResponseCode(consumer.manager, response);
    }
}
