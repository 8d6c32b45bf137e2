/*
 * Handles the system back action for MainActivity. When the sliding container is on screen, it
 * only broadcasts a sticky EventBus string. Otherwise it reads the class name of the topmost
 * fragment and may hide the bottom layout. It then schedules a delayed task when mainService is
 * set, and sends the task to the background when Glide's request-manager fragment is on top.
 */
package com.galroria.network.activitys;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.galroria.network.databinding.ActivityMainBinding;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

        class BackPressedCallback extends OnBackPressedCallback {

            final MainActivity owner;

            public BackPressedCallback(MainActivity owner, boolean enabled) {
                super(enabled);
                this.owner = owner;
            }

            @Override
            public void handleOnBackPressed() {
                // Early return: when the sliding panel is visible it takes the back press, and
                // none of the steps below run.
                if (((ActivityMainBinding) owner.binding).slidingContainer.getVisibility() == View.VISIBLE) {
                    postBackPressedEvent("SlidingFragment");
                    return;
                }
                // Requires at least one attached fragment, because the last entry of the fragment
                // list is taken as the top one.
                String fragmentName = owner.getSupportFragmentManager().getFragments().get(owner.getSupportFragmentManager().getFragments().size() - 1).getClass().getName();
                if (owner.fragmentNameList.size()!=0 && ! owner.fragmentNameList.get(owner.fragmentNameList.size() - 1).equals("MainFragment")) {
                    owner.setHideBottomLayout();
                }
                if (owner.mainService != null) {
                    // Runs 100 ms later on the owner's handler, carrying the top fragment's name
                    // and the code 7.
                    owner.handler.postDelayed(new MultiTargetRunnable(fragmentName, 7), 100);
                }
                LogUtils.e("test", "onBackPressed:" + fragmentName +" size:"+ owner.fragmentNameList.size());
                // With nonRoot false, moveTaskToBack only acts when this activity is the root of
                // its task.
                if ("com.bumptech.glide.manager.SupportRequestManagerFragment".equals(fragmentName)) {
                    owner.moveTaskToBack(false);
                }
            }

            private static void postBackPressedEventLambda(String fragment){
                // The event is sticky, so a subscriber that registers after the post still
                // receives the latest "onBackPressed" plus name string.
                EventBus.getDefault().postSticky("onBackPressed" + fragment);
            }

            public static void postBackPressedEvent(String fragment) {
                postBackPressedEventLambda(fragment);
            }
        }
