/*
 * Opens the screen for a tapped message in CommonMsgFragment. The tapped position indexes
 * cachedMessages, which MsgListCallback keeps in step with the adapter. An unread message is
 * marked read before any navigation. System messages open the game detail screen, while reply and
 * comment messages open the response screen with the comment id; each of the three passes its own
 * fromPosition value.
 */
package com.telribex.gamers.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telribex.gamers.activity.GameDetailActivity;
import com.telribex.gamers.activity.ResponseActivity;
import com.telribex.gamers.model.MessageType;
import com.telribex.gamers.model.Msg;
import com.telribex.gamers.util.ClickGuard;

import java.util.List;

class MsgItemClickListener implements AdapterView.OnItemClickListener {
    final CommonMsgFragment fragment;

    MsgItemClickListener(CommonMsgFragment owner) {
        fragment = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Msg> msgs = fragment.cachedMessages;
        try {
            if (msgs != null) {
                Msg msg = fragment.cachedMessages.get(position);
                if (msg != null) {
                    // Marking as read happens for every tab type, including types that the switch
                    // below does nothing with.
                    if (!msg.isReaded()) {
                        fragment.markAsRead(msg);
                    }
                    Intent intent;
                    switch (msg.getTabType()) {
                        case MessageType.USER_MESSAGE_TAB_SYSTEM:
                            // Only the system tab goes through ClickGuard, keyed on the row view's
                            // id, so a second tap that comes too soon after the first is dropped.
                            if (!ClickGuard.isFastClick(view.getId())) {
                                intent = new Intent(fragment.getContext(), GameDetailActivity.class);
                                intent.putExtra("gameId", msg.getGameId());
                                intent.putExtra("fromPosition", 16);
                                fragment.startActivity(intent);
                            }
                            break;
                        // Reply and comment tabs build the same intent and differ only in the
                        // fromPosition value; isReply is false for both.
                        case MessageType.USER_MESSAGE_TAB_REPLY:
                            intent = new Intent(fragment.getContext(), ResponseActivity.class);
                            intent.putExtra("gameId", msg.getGameId());
                            intent.putExtra("fromPosition", 31);
                            intent.putExtra("commentId", msg.getCommentId());
                            intent.putExtra("isReply", false);
                            fragment.startActivity(intent);
                            break;
                        case MessageType.USER_MESSAGE_TAB_COMMENT:
                            intent = new Intent(fragment.getContext(), ResponseActivity.class);
                            intent.putExtra("gameId", msg.getGameId());
                            intent.putExtra("fromPosition", 30);
                            intent.putExtra("commentId", msg.getCommentId());
                            intent.putExtra("isReply", false);
                            fragment.startActivity(intent);
                            break;
                        // An unknown tab type is still marked read, but opens nothing.
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
