/*
 * Fills each chat-history row with the question as its title and a preview of the answer as its
 * subtitle. The image URL is passed through MyToolsUtil.getAliyunMp4VideoThumbnail with 260 and
 * 149, and the result is loaded into logo_img.
 */
package com.galroria.network.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.LogUtils;

import java.util.List;

public class HistoryAiChatAdapter extends BaseQuickAdapter<AiChatHistoryBean.DataDTO.ListDTO, BaseViewHolder> {

    public HistoryAiChatAdapter(int layoutResId, @Nullable List<AiChatHistoryBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AiChatHistoryBean.DataDTO.ListDTO item) {
        // Requires a non-null provider, since equals is called on the returned value.
        if(item.getProvider().equals("gemini")) {
            if (TextUtils.isEmpty(item.getMessageAnswer())){
                helper.setText(R.id.sub_tv,"");
            }else {
                // Only the last line is shown. For "a\nb\n", split drops the trailing empty string
                // and gives [a, b], so "b" is shown. An answer made only of newlines splits to an
                // empty array, which is why the length is checked.
                String[] message = item.getMessageAnswer().split("\n");
                LogUtils.e("HistoryAiChatAdapter:" + new Gson().toJson(message));
                helper.setText(R.id.sub_tv, message.length > 0 ? message[message.length - 1] : "");
            }
        }else {
            // Other providers show the whole answer trimmed, or an empty string when it is null.
            helper.setText(R.id.sub_tv,item.getMessageAnswer()!=null?item.getMessageAnswer().trim():"");
        }
        helper.setText(R.id.title_tv,item.getMessage());
        Glide.with(helper.itemView.getContext()).load(MyToolsUtil.getAliyunMp4VideoThumbnail(item.getImg(),260,149)).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.logo_img));

    }
}
