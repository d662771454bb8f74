/*
 * List adapter for message rows in one of the message tabs. The tab type, fixed at construction,
 * picks the title templates. Each message's own type then decides which template fills the title
 * and how the content is shown, followed by a relative time and an unread marker. Each row's
 * holder listens on the default EventBus; on a read event for its message id, it marks the message
 * read and hides the marker.
 */
package com.telribex.gamers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.event.ReadMessageEvent;
import com.telribex.gamers.model.MessageType;
import com.telribex.gamers.model.Msg;
import com.telribex.gamers.util.TimeFormatUtils;
import com.telribex.gamers.util.UiUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message list adapter.
 */
public class MsgAdapter extends LoadMoreAdapter {

    /**
     * The same list that is passed to the base class; getItemId reads it directly by position.
     */
    private List<Msg> messages;
    /**
     * Tab type, one of the MessageType USER_MESSAGE_TAB constants, fixed at construction.
     */
    private int type;

    @Override
    protected void bindView(int position, Object object, View convertView) {
        // Casts every item to Msg, so an item of any other type throws ClassCastException here.
        bindMessage(position, (Msg)object, convertView);
    }

    @Override
    public Object getItem(int position) {
        // Goes through getMsg so callers get a Msg cast from the base item.
        return getMsg(position);
    }

    public MsgAdapter(Context context, List<Msg> msgList, int type) {
        super(context, msgList);
        this.context = context;
        this.messages = msgList;
        this.type = type;
    }

    @Override
    protected View newView(int position, LayoutInflater inflater, ViewGroup parent) {

        View convertView = inflater.inflate(R.layout.item_msg, parent, false);

        // The holder is kept as the view's tag so bindMessage can fetch it again on reused rows.
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    protected void bindMessage(final int position, final Msg itemValue, View convertView) {
        // Calls the base class bindView directly, because this class's own bindView override would
        // route straight back here.
        super.bindView(position, itemValue, convertView);
        ViewHolder holder = (ViewHolder) convertView.getTag();

        //extract template string
        String likeMsgTitle = context.getString(R.string.like_my_msg);
        // These defaults apply to any tab type not listed below; the REPLY case sets the same
        // values again.
        String replyMsgTitle = context.getString(R.string.reply_my_msg);
        switch (type) {
            case MessageType.USER_MESSAGE_TAB_SYSTEM:
                // The system tab replaces only the first template; replyMsgTitle keeps its
                // default.
                likeMsgTitle = context.getString(R.string.noxgamer_notification);
                break;
            case MessageType.USER_MESSAGE_TAB_REPLY:
                likeMsgTitle = context.getString(R.string.like_my_msg);
                replyMsgTitle = context.getString(R.string.reply_my_msg);
                break;
            case MessageType.USER_MESSAGE_TAB_COMMENT:
                likeMsgTitle = context.getString(R.string.like_my_commnet);
                replyMsgTitle = context.getString(R.string.reply_my_comment);
                break;
            default:
                break;
        }

        // AGREE fills the first template with the sender name and wraps the comment in quotes, so
        // nice becomes "nice". REPLY fills the reply template and shows the comment as it is.
        switch (itemValue.getType()) {
            case MessageType.USER_MESSAGE_TYPE_AGREE:
                holder.mTxtMsgTitle.setText(String.format(likeMsgTitle, itemValue.getFromUserName()));
                holder.mTxtMsgContent.setText("\"" + itemValue.getComments() + "\"");
                break;
            case MessageType.USER_MESSAGE_TYPE_REPLY:
                holder.mTxtMsgTitle.setText(String.format(replyMsgTitle, itemValue.getFromUserName()));
                holder.mTxtMsgContent.setText(itemValue.getComments());
                break;
            case MessageType.USER_MESSAGE_TYPE_REMINDER:
                // A reminder uses the first template unformatted as its title and puts the comment
                // into the has_been_online text.
                holder.mTxtMsgTitle.setText(likeMsgTitle);
                holder.mTxtMsgContent.setText(String.format(context.getString(R.string.has_been_online), itemValue.getComments()));
                break;
            // Other types set neither title nor content, so a reused row keeps the text of the
            // message it showed before.
            default:
                break;
        }
        // The Date constructor takes getcTime as milliseconds since the epoch, and TimeFormatUtils
        // turns that into relative text.
        holder.mTxtMsgTime.setText(TimeFormatUtils.formatRelativeTime(new Date(itemValue.getcTime())));
        // The marker is shown explicitly for unread messages because a reused row may have hidden
        // it.
        if (itemValue.isReaded()) {
            UiUtils.hideView(holder.mViewMessageNotification);
        } else {
            UiUtils.showView(holder.mViewMessageNotification);
        }
        // Stored so onReadMessageEvent can match event ids against this row's message.
        holder.msg = itemValue;
    }

    @Override
    public long getItemId(int position) {

        // Positions past the end of the list and null entries both give 0. Otherwise the id is the
        // message's comment id, not the getId value that read events match.
        if ((position < messages.size()) && (null != messages.get(position))) {
            return messages.get(position).getCommentId();
        }
        return 0l;
    }

    /**
     * Casts the base class item at this position to Msg.
     */
    public Msg getMsg(int position){
        return (Msg)super.getItem(position);
    }

    /**
     * ViewHolder.
     */
    public class ViewHolder {

        @Bind(R.id.txt_msg_title)
        TextView mTxtMsgTitle;
        @Bind(R.id.txt_msg_content)
        TextView mTxtMsgContent;
        @Bind(R.id.txt_msg_time)
        TextView mTxtMsgTime;
        @Bind(R.id.view_message_notification)
        View mViewMessageNotification;

        Msg msg;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
            // Registers only once, which avoids EventBus's duplicate-registration error;
            // HolderBusListener ties the subscription to the row's attach state.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            convertView.addOnAttachStateChangeListener(new HolderBusListener(this));
        }

        /**
         * receive event callback and update UI.
         *
         * @param event event callback.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReadMessageEvent(ReadMessageEvent event) {
            // Only the holder whose bound message has the event's id reacts. It also sets the
            // list's Msg read flag, so later rebinds keep the marker hidden.
            if (null != event && event.getMsgId() == msg.getId()) {
                msg.setReaded(true);
                UiUtils.hideView(mViewMessageNotification);
            }
        }


    }
}
