/*
 * A header that hands its layout id up to BaseHeader, whose init inflates it and lets ButterKnife
 * fill the annotated views declared here through StarHeader_ViewBinding.
 */
package com.bradanix.yxcm.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradanix.yxcm.R;

/**
 * Inflates head_star through every constructor.
 */
public class StarHeader extends BaseHeader {

    public StarHeader(Context context) {
        super(context,R.layout.head_star);
    }

    public StarHeader(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.head_star);
    }

    public StarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.head_star);
    }

    /**
     * Binding runs inside the BaseHeader constructor, before this class's field initializers, so
     * these fields must stay without initializers or those would overwrite the bound views.
     */
    @BindView(R.id.rl_one)
    public RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    public RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    public RelativeLayout rlThree;
    @BindView(R.id.tv_one)
    public TextView tv_one;
    @BindView(R.id.tv_two)
    public TextView tv_two;
    @BindView(R.id.tv_three)
    public TextView tv_three;
    @BindView(R.id.tv_totalBonus)
    public TextView tv_totalBonus;
    @BindView(R.id.tv_passRegiment)
    public TextView tv_passRegiment;
    @BindView(R.id.tv_passGroup)
    public TextView tv_passGroup;
    @BindView(R.id.tv_passTeam)
    public TextView tv_passTeam;
    @BindView(R.id.tv_lasttotalBonus)
    public TextView tv_lasttotalBonus;
    /**
     * Every id bound here must exist in head_star with a compatible view type, or constructing the
     * header fails during binding.
     */
    @BindView(R.id.emptyView)
    public LinearLayout emptyView;
}
