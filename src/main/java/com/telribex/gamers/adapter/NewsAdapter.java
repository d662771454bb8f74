package com.telribex.gamers.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.d_2;
import com.chad.library.adapter.base.n;
import com.telribex.gamers.R;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameNews;
import com.telribex.gamers.util.ImageLoaderUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each news item picks one of three layouts by type: 1 text summary, 2 one picture, 3 three
 * pictures.
 */
public class NewsAdapter extends d_2<GameNews, n> {

    /**
     * Only passed on to the detail screen as "fromPosition" when an item is tapped.
     */
    int fromPosition;

    public void setFromPosition(int fromPosition) {
        this.fromPosition = fromPosition;
    }

    Game game;

    public NewsAdapter(List<GameNews> data, Game game) {
        super(data);
        this.game = game;
        e(1, R.layout.item_news_type1);
        e(2, R.layout.item_news_type2);
        e(3, R.layout.item_news_type3);
    }

    @Override
    protected void a(n helper, GameNews item) {
        // A new formatter per bind; SimpleDateFormat is not thread-safe, so it is not shared.
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        helper.a(R.id.txt_news_title, item.getNewsTitle())
                .a(R.id.txt_news_time, format.format(new Date(item.getaTime())))
                .a(R.id.txt_news_source, String.format(p_2.getString(R.string.sorce_from), item.getNewsFrom()));
        helper.g(R.id.item_main).setOnClickListener(new NewsItemClickListener(this, item));
        switch (helper.i()) {
            case 1:
                helper.a(R.id.txt_news_desc, item.getNewsDesc());
                break;
            case 2:
                ImageView mImageViewType2 = (ImageView) helper.g(R.id.img_news_pic);
                // Type 2 needs at least one picture and type 3 needs three; fewer throw
                // IndexOutOfBoundsException.
                ImageLoaderUtils.displayImageWithPlaceholder(item.getNewsPics().get(0), mImageViewType2,
                        R.drawable.img_default_bg);
                break;
            case 3:
                ImageView mImageViewType3_1 = (ImageView) helper.g(R.id.img_news_pic1);
                ImageView mImageViewType3_2 = (ImageView) helper.g(R.id.img_news_pic2);
                ImageView mImageViewType3_3 = (ImageView) helper.g(R.id.img_news_pic3);
                ImageLoaderUtils.displayImageWithPlaceholder(item.getNewsPics().get(0), mImageViewType3_1,
                        R.drawable.img_default_bg);
                ImageLoaderUtils.displayImageWithPlaceholder(item.getNewsPics().get(1), mImageViewType3_2,
                        R.drawable.img_default_bg);
                ImageLoaderUtils.displayImageWithPlaceholder(item.getNewsPics().get(2), mImageViewType3_3,
                        R.drawable.img_default_bg);
                break;
        }
    }
}
