/*
 * Binds a list of CardBean entries to rows inflated from item_card in a RecyclerView. Each row
 * gets a background colour parsed from the bean's colour string, the bank name and a partly masked
 * card number. It also gets a rounded logo and background image, loaded through one ImageManager
 * that the adapter shares across rows, and a badge shown only when isDefault is 1. Holder looks up
 * the row's views once per inflated row, and onBindViewHolder refills them for whatever position
 * the row is reused at.
 */
package com.bradanix.yxcm.leftswipe;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.bean.CardBean;
import com.bradanix.yxcm.util.RoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import com.always.library.manager.ImageManager;

public class CardMsgAdapter extends RecyclerView.Adapter<CardMsgAdapter.Holder> {

    /**
     * The constructor replaces this with the caller's own list reference, so item count and
     * binding follow that list.
     */
    private List<CardBean> list = new ArrayList<>();
    private Context context;
    private  boolean isread=false;
   private ImageManager imageManager;
    public CardMsgAdapter(Context context,List<CardBean> list) {
        this.list = list;
        this.context = context;
        imageManager = new ImageManager(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with false gives the row the parent's layout params and leaves
        // attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        CardBean bean=list.get(i);
        // Color.parseColor throws on a string it cannot parse, so a bad colour fails the whole
        // bind.
        holder.rl_bg.setBackgroundColor(Color.parseColor(bean.getColour()));
        holder.tv_name.setText(bean.getHeadBankName());
        if (!TextUtils.isEmpty(bean.getCardNo())){
            String card_no=bean.getCardNo();
            StringBuilder c1 = new StringBuilder(card_no);
            // Characters at indexes 6 to 13 become eight asterisks, so 1234567890123456 shows as
            // 123456********56. A number of 6 to 13 characters has everything after the sixth
            // replaced, and one shorter than 6 throws.
            c1.replace(6, 14, "********");
            holder.tv_number.setText(c1.toString());
        } else {
            holder.tv_number.setText("");
        }
        imageManager.loadRoundImage(bean.getLogo(),holder.iv_logo);
        imageManager.loadRoundImage(bean.getBackground(),holder.iv_bg);
        // GONE also frees the badge's space, and a reused row is reset whenever isDefault is not
        // 1.
        holder.tv_moren.setVisibility(bean.getIsDefault()==1?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        public ImageView iv_logo;
        public ImageView iv_bg;
        public RoundRelativeLayout rl_bg;
        public TextView tv_name;
        public TextView tv_number;
        public TextView tv_moren;
        public TextView tvTop;
        public TextView tvDelete;
        public LinearLayout llLayout;

        public Holder(View itemView) {
            super(itemView);
            iv_logo=itemView.findViewById(R.id.iv_logo);
            iv_bg=itemView.findViewById(R.id.iv_bg);
            rl_bg=itemView.findViewById(R.id.rl_bg);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_number=itemView.findViewById(R.id.tv_number);
            tv_moren=itemView.findViewById(R.id.tv_moren);
            tvTop=itemView.findViewById(R.id.tvTop);
            tvDelete=itemView.findViewById(R.id.tvDelete);
            llLayout=itemView.findViewById(R.id.llLayout);
        }
    }


    public void setSelcect(boolean boo){
        this.isread=boo;
    }
}
