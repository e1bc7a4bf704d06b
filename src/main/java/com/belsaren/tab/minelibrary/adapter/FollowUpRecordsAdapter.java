/*
 * Shows follow-up records, each with its author, note text, a formatted time, an optional
 * rejection reason, a type icon and a divider. When a record has pictures, its text also carries a
 * tappable label that opens those pictures in a previewer. Records arrive through setRecords,
 * which replaces the list, or addRecords, which appends them one at a time with a separate insert
 * notice for each. Binding builds the row from the record at the bound position, while the picture
 * label looks the record up again at tap time so it previews whatever currently sits in that slot.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.galrato.basemodule.utils.CalendarUtils;
import com.galrato.basemodule.utils.ImagePreviewHelper;
import com.belsaren.bean.workthread.FollowRecordBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FollowUpRecordsAdapter extends RecyclerView.Adapter<FollowUpRecordsAdapter.RecordViewHolder> {

    private List<FollowRecordBean> records = new ArrayList<>();
    private Context context;

    public FollowUpRecordsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Null entries are skipped, and each kept record gets its own insert notice at the new last
     * index. For example, appending [a, null, b] to two existing records notifies inserts at 2 and
     * 3.
     */
    public void addRecords(List<FollowRecordBean> records) {
        if (records != null) {
            for (int i = 0; i < records.size(); i++) {
                FollowRecordBean bean = records.get(i);
                if (bean != null) {
                    this.records.add(bean);
                    notifyItemInserted(this.records.size() - 1);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        if (records != null) {
            FollowRecordBean bean = records.get(position);
            if (bean != null) {
                // Built anew on each bind. When tapped, it finds the record at the holder's
                // current position and opens that record's pictures starting from the first. The
                // previewer opens only if a top activity exists; a detached holder makes the tap
                // do nothing.
                ClickableSpan imageClickable = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        int clickPosition = holder.getAdapterPosition();
                        if (clickPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        List<String> pictures = records.get(clickPosition).getFiles();
                        Activity currentActivity = ActivityUtils.getTopActivity();
                        if (currentActivity != null) {
                            ImagePreviewHelper.getInstance().previewImages(currentActivity, pictures, 0);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // The label is tinted with a fixed colour, and its shadow and underline
                        // are removed, so it reads as coloured text rather than a default link.
                        ds.setColor(Color.parseColor("#FF2878B9"));
                        ds.clearShadowLayer();
                        ds.setUnderlineText(false);
                    }
                };

                // A blank or null author shows "--" so the row never shows an empty name.
                String followUp = bean.getFollowUser();
                if (StringUtils.isNotBlank(followUp)) {
                    holder.nameView.setText(followUp);
                } else {
                    holder.nameView.setText("--");
                }
                String content = bean.getFollowContent();
                List<String> pictures = bean.getFiles();
                // There are four cases. Content with pictures shows the content plus the label.
                // Content alone is plain text. Pictures alone show only the label. With neither,
                // the row shows "--".
                if (StringUtils.isNotBlank(content)) {
                    if (pictures != null && pictures.size() > 0) {
                        // SpanUtils builds the spanned text and sets it on the view when create()
                        // is called. The click span covers only the appended label, not the
                        // content before it.
                        SpanUtils.with(holder.contentView)
                                .append(content)
                                .append(" 查看图片 ")
                                .setClickSpan(imageClickable)
                                .setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                .create();
                    } else {
                        holder.contentView.setText(content);
                    }
                } else {
                    if (pictures != null && pictures.size() > 0) {
                        SpanUtils.with(holder.contentView)
                                .append(" 查看图片 ")
                                .setClickSpan(imageClickable)
                                .setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                .create();
                    } else {
                        holder.contentView.setText("--");
                    }
                }

                Long timeStamp = bean.getCreateDate();
                // Nothing is written when the timestamp is null or formats to blank text.
                if (timeStamp != null) {
                    String times = CalendarUtils.millisToString(timeStamp,
                            "yyyy-MM-dd HH:mm");
                    if (StringUtils.isNotBlank(times)) {
                        holder.timeView.setText(times);
                    }
                }

                // Hidden first so a recycled holder does not show a previous record's reason. It
                // reappears only if a non-blank reason is built below.
                holder.reasonView.setVisibility(View.GONE);
                Integer rejection = bean.getRejectType();
                String rejectionStr = bean.getRejectTypeStr();
                String failedReasonStr = bean.getRejectReason();
                // The reason is shown only when a rejection type is present, even if the reason
                // strings are filled.
                if (rejection != null) {
                    String reason = null;
                    // When both parts are non-blank, the two-argument template is used. When only
                    // one part is non-blank, the one-argument template takes that part. If neither
                    // part has text, the view stays hidden.
                    if ( StringUtils.isNotBlank(rejectionStr) && StringUtils.isNotBlank(failedReasonStr)) {
                        reason = String.format(context.getResources().getString(R.string.html_work_record_reason_refusal_text), rejectionStr, failedReasonStr);
                    } else if (StringUtils.isNotBlank(rejectionStr)) {
                        reason = String.format(context.getResources().getString(R.string.html_work_record_reason_refusal_one_text), rejectionStr);
                    } else if (StringUtils.isNotBlank(failedReasonStr)) {
                        reason = String.format(context.getResources().getString(R.string.html_work_record_reason_refusal_one_text), failedReasonStr);
                    }
                    if (StringUtils.isNotBlank(reason)) {
                        holder.reasonView.setVisibility(View.VISIBLE);
                        holder.reasonView.setText(reason);
                    }
                }

                int type = bean.getType();
                // Type 1 gets the business icon. Any other value, including 0, gets the thread
                // icon.
                if (type == 1) {
                    Glide.with(context).load(R.mipmap.icon_work_records_business).into(holder.typeIcon);
                } else {
                    Glide.with(context).load(R.mipmap.icon_work_records_thread).into(holder.typeIcon);
                }
                // The divider is hidden under the last row. With 3 records, position 2 hides it,
                // while positions 0 and 1 show it.
                int itemCount = getItemCount();
                if (itemCount != 0) {
                    if (position == itemCount - 1) {
                        holder.cutOffLayout.setVisibility(View.GONE);
                    } else {
                        holder.cutOffLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_follow_records_adapter_layout,
                parent, false);
        return new RecordViewHolder(itemView);
    }

    /**
     * Replaces the whole list with one full refresh, unlike the per-item notices of addRecords. A
     * null argument is ignored.
     */
    public void setRecords(List<FollowRecordBean> records) {
        if (records != null) {
            this.records.clear();
            this.records.addAll(records);
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up every row view once at creation, so binding does not repeat the findViewById calls.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView contentView;
        public TextView timeView;
        private final ImageView typeIcon;
        private final FrameLayout cutOffLayout;
        private final TextView reasonView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            typeIcon = itemView.findViewById(R.id.iv_record_type);
            cutOffLayout = itemView.findViewById(R.id.fl_cut_off_rule);
            reasonView = itemView.findViewById(R.id.tv_reason_refusal);
        }
    }

}
