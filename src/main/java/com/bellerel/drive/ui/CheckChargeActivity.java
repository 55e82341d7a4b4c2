/*
 * Screen for choosing a payment method: tapping either row puts a PAY_WAY extra into a result
 * intent, sets result code 3 and closes, so the calling activity reads the choice when the result
 * comes back.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellerel.drive.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.aty_check_charge)
public class CheckChargeActivity extends BaseActivity {
	
	@ViewById
	TextView tvMorePrice, tvOncePrice;
	
	@ViewById
	RelativeLayout layoutMore, layoutOnce;

    private void initTitle() {
        setBackButton();
        setTitleFromRes(R.string.CHECK_CHARGE_METHOD);
    }
    
    @AfterViews
    void afterViews() {
    	initTitle();
    }
    
    @Click(R.id.rl_cash)
    void onCashClick() {
    	Intent intent = new Intent();
    	// PAY_WAY 2 is sent for the rl_cash row and 1 for the rl_card row.
    	intent.putExtra("PAY_WAY", 2);
    	// Both rows use result code 3, so the caller must read PAY_WAY to tell them apart.
    	setResult(3, intent);
    	finish();
    }
    
    @Click(R.id.rl_card)
    void onCardClick() {
    	Intent intent = new Intent();
    	intent.putExtra("PAY_WAY", 1);
    	setResult(3, intent);
    	finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
