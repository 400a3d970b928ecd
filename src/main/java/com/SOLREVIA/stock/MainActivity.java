/*
 * Hosts three tab fragments in one container and switches among them from a radio group, an intent
 * extra, back presses and event-bus messages. showFragment records the tab in pos, hides every
 * fragment already created, then adds the requested one on first use or shows it, all in one
 * committed transaction. posCircle, set by onEvent, decides whether the circle fragment is rebuilt
 * and what "type" argument it receives. Back returns to the home tab from other tabs, and on home
 * it needs two presses within two seconds to exit.
 */
package com.SOLREVIA.stock;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.SOLREVIA.stock.base.BaseActivity;
import com.SOLREVIA.stock.fragment.CircleFragment;
import com.SOLREVIA.stock.fragment.HomeFragment;
import com.SOLREVIA.stock.fragment.MineFragment;
import com.scrb.baselib.entity.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Each fragment stays null until its tab is first shown; after that the same instance is
     * hidden and shown again instead of being recreated.
     */
    private CircleFragment circleFragment;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    /**
     * Index of the visible tab: 0 home, 1 circle, 2 mine; onBackPressed reads it to decide between
     * returning home and exiting.
     */
    private int pos;
    @BindView(R.id.rb_circle)
    RadioButton rb_circle;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;
    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * on home always show the toast.
     */
    private Long lastTime = 0L;
    /**
     * Circle sub-tab requested by onEvent; 0 means none, which lets an existing circle fragment
     * simply be shown again.
     */
    private int posCircle = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        setTransparencyBar();
        setNavigationBarColorBlack();
        Bundle extras = getIntent().getExtras();
        // Extra type 2 opens the mine tab; no extras or any other extras open home.
        if (extras != null && extras.getInt("type") == 2) {
            showFragment(2);
            this.rb_mine.setChecked(true);
        } else {
            showFragment(0);
            this.rb_home.setChecked(true);
        }
        // The listener is attached after the initial setChecked, so startup shows its fragment
        // only through the explicit showFragment call above; later setChecked calls from back
        // presses and events do go through it.
        this.rg_tab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_circle:
                    showFragment(1);
                    break;
                case R.id.rb_home:
                    showFragment(0);
                    break;
                case R.id.rb_mine:
                    showFragment(2);
                    break;
                default:
                    break;
            }
        });
    }

    private void showFragment(int pos) {
        this.pos = pos;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every existing fragment first leaves only the one added or shown below visible in
        // fl_info.
        hideAllFragment(transaction);
        switch (pos) {
            case 0:
                HomeFragment currentHome = this.homeFragment;
                if (currentHome == null) {
                    HomeFragment newHomeFragment = new HomeFragment();
                    this.homeFragment = newHomeFragment;
                    transaction.add(R.id.fl_info, newHomeFragment);
                    break;
                } else {
                    transaction.show(currentHome);
                    break;
                }
            case 1:
                CircleFragment currentCircle = this.circleFragment;
                if (currentCircle == null) {
                    CircleFragment newCircleFragment = new CircleFragment();
                    this.circleFragment = newCircleFragment;
                    transaction.add(R.id.fl_info, newCircleFragment);
                } else if (this.posCircle != 0) {
                    // a specific circle tab was requested, so rebuild the fragment with new arguments
                    transaction.remove(currentCircle);
                    CircleFragment newCircleFragment = new CircleFragment();
                    this.circleFragment = newCircleFragment;
                    transaction.add(R.id.fl_info, newCircleFragment);
                } else {
                    transaction.show(currentCircle);
                }
                // Every display of the circle tab stamps the current posCircle into the arguments,
                // for example posCircle 2 gives "type" 2, and no request gives 0.
                Bundle bundle = new Bundle();
                bundle.putInt("type", this.posCircle);
                this.circleFragment.setArguments(bundle);
                break;
            case 2:
                MineFragment currentMine = this.mineFragment;
                if (currentMine == null) {
                    MineFragment newMineFragment = new MineFragment();
                    this.mineFragment = newMineFragment;
                    transaction.add(R.id.fl_info, newMineFragment);
                    break;
                } else {
                    transaction.show(currentMine);
                    break;
                }
        }
        transaction.commit();
    }

    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        HomeFragment currentHome = this.homeFragment;
        if (currentHome != null) {
            fragmentTransaction.hide(currentHome);
        }
        CircleFragment currentCircle = this.circleFragment;
        if (currentCircle != null) {
            fragmentTransaction.hide(currentCircle);
        }
        MineFragment currentMine = this.mineFragment;
        if (currentMine != null) {
            fragmentTransaction.hide(currentMine);
        }
    }

    @Override
    public void onBackPressed() {
        // Checking the home button fires the group listener, which shows fragment 0 and resets pos
        // to 0.
        if (this.pos != 0) {
            this.rb_home.setChecked(true);
        } else if (System.currentTimeMillis() - this.lastTime > 2000) {
            showToast("再按一次退出程序");
            this.lastTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Delivered on the main thread, so the fragment transaction and radio button changes run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getId() <= 4) {
            showFragment(messageEvent.getId());
            int id = messageEvent.getId();
            if (id == 0) {
                this.rb_home.setChecked(true);
            } else if (id == 1) {
                // Sub-tab values 1 and 2 are kept as they are and any other value becomes 0,
                // meaning no specific circle tab.
                if (messageEvent.getPos() == 2) {
                    this.posCircle = 2;
                } else if (messageEvent.getPos() == 1) {
                    this.posCircle = 1;
                } else {
                    this.posCircle = 0;
                }
                this.rb_circle.setChecked(true);
            } else if (id == 2) {
                this.rb_mine.setChecked(true);
            }
        }
    }
}
