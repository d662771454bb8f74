/*
 * Lists search Record entries in a BaseAdapter, showing each record's name with a clean icon
 * beside it. When getView is given a convertView, it reuses that view and its tagged ViewHolder.
 * Otherwise it inflates item_search_record2 and tags the new holder. It then attaches a row click
 * listener carrying the record, and a clean click listener carrying the record and its position.
 */
package com.telribex.gamers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.dao.Record;
import com.telribex.gamers.listener.OnCountrySelectedListener;

import java.util.List;

public class SearchRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    List<Record> records;

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    OnCountrySelectedListener listener;

    public void setListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    public SearchRecordAdapter(Context context, List<Record> records) {
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getRecord and getView do not check for null, so they are
        // reached only when this count is positive.
        return records != null ? records.size() : 0;
    }

    public Record getRecord(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_record2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Record record = records.get(position);
        holder.mTxtAppName.setText(record.getName());
        // Listeners are set again on every call because a reused view still holds the previous
        // row's listeners and position.
        holder.mImgClean.setOnClickListener(new RecordCleanClickListener(this, position, record));
        convertView.setOnClickListener(new RecordItemClickListener(this, record));
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.txt_app_name)
        TextView mTxtAppName;
        @Bind(R.id.img_clean)
        ImageView mImgClean;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
