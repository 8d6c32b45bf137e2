/*
 * A Markwon plugin that replaces fenced blocks tagged mermaid with an image whose URL embeds the
 * diagram source for an external rendering service. Every other fenced block is rendered as a
 * normal code block. The image is drawn by the span that Markwon's Image span factory builds from
 * the URL placed in the render props. A second, clickable span opens a zoomable dialog showing the
 * same URL, and any exception while building falls back to plain code rendering.
 */
package com.galroria.network.customViews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.galroria.network.R;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.image.ImageProps;

import java.nio.charset.StandardCharsets;

import org.client.scrcpy.utils.Util;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.Image;

public class MermaidPlugin extends AbstractMarkwonPlugin {

    @Override
    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
        builder.on(FencedCodeBlock.class, (visitor, node) -> {
            // The whole info string is compared case-insensitively, so "Mermaid" matches but
            // "mermaid title" does not.
            if ("mermaid".equalsIgnoreCase(node.getInfo())) {
                String mermaidCode = node.getLiteral();
                try {
                    /* ---------- 1. 把 Mermaid 代码转成图片 URL ---------- */
                    String encoded = Base64.encodeToString(
                            mermaidCode.getBytes(StandardCharsets.UTF_8),
                            Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                    String finalUrl = "https://mermaid.ink/img/" + encoded;


                    // The destination must be in the render props before the Image span factory is
                    // asked for spans, because the image span is built from those props.
                    ImageProps.DESTINATION.set(visitor.renderProps(), finalUrl);
                    Object span = visitor.configuration().spansFactory().get(Image.class).getSpans(visitor.configuration(), visitor.renderProps());
                    // When no span comes back, nothing is appended, so the block leaves no output.
                    if (span != null) {
                        int length = visitor.length();
                        // A single placeholder character carries both spans; each setSpans call
                        // covers from the saved length to the current end, which is just this
                        // character.
                        visitor.builder().append("\uFFFC");
                        visitor.setSpans(length, span);
                        visitor.setSpans(length, new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                openPhotoPreview(widget.getContext(), finalUrl);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // 不改变文字颜色，去掉下划线
                                ds.setUnderlineText(false);
                            }
                        });
                    }

                } catch (Exception e) {
                    renderDefaultCodeBlock(visitor, node);
                }
            } else {
                renderDefaultCodeBlock(visitor, node);
            }
        });
    }


    private static void dismissDialog(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shows the URL in a PhotoView 500dp tall inside a dialog with one close button. Glide shows
     * the cover drawable while loading and on error, and caches both the source and the decoded
     * image on disk.
     */
    private void openPhotoPreview(Context context, String finalUrl) {
        // 创建一个PhotoView
        PhotoView photoView = new PhotoView(context);
        // 设置布局参数，宽度占满，高度为500dp
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = Util.dpToPx(500);
        photoView.setLayoutParams(layoutParams);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        photoView.setZoomable(true);


        Glide.with(context)
                .load(finalUrl)
                .placeholder(R.drawable.df_cover)
                .error(R.drawable.df_cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoView);

        // 使用AlertDialog来展示PhotoView
        AlertDialog dialogs = new AlertDialog.Builder(context)
                .setView(photoView)
                .setPositiveButton(context.getString(R.string.close), MermaidPlugin::dismissDialog)
                .create();

        // 设置Dialog的宽高，使其尽可能大一些
        dialogs.setOnShowListener(dialog -> {
            Window window = dialogs.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });

        dialogs.show();

    }

    /**
     * Appends the raw block text and applies the spans from the FencedCodeBlock factory over
     * exactly that appended range.
     */
    private void renderDefaultCodeBlock(MarkwonVisitor visitor, FencedCodeBlock node) {
        // 按普通代码块渲染
        int length = visitor.length();
        visitor.builder().append(node.getLiteral());
        visitor.setSpans(length, visitor.configuration().spansFactory()
                .get(FencedCodeBlock.class).getSpans(visitor.configuration(), visitor.renderProps()));
    }
}
