package com.mg.gamesdk.widget.csstextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * des 可为部分文字设置颜色和点击事件的TextView
 */

public class CSSTextView extends TextView {

    public CSSTextView(Context context) {
        super(context);
    }

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Colours each place where text stands in the current text and makes it tappable. Spans set
     * before are kept, so several calls can mark several strings.
     */
    public void setTextArrColor(final String text, final int color, final OnClickSpan onClickSpan) {
        SpannableString spannable = new SpannableString(getText());
        String content = spannable.toString();
        for (int start = content.indexOf(text); start >= 0; start = content.indexOf(text, start + 1)) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onClickSpan != null) {
                        onClickSpan.onClick(text);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                }
            }, start, start + text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannable);
    }

    public interface OnClickSpan {
        void onClick(String text);
    }
}
