/*
 * Holds a target, a bean and a kind. On run it hands the target and bean to the static method of
 * MainActivityDialogsAdapter$9 that the kind selects.
 */
package com.galroria.network.adapters;

import com.galroria.network.beans.ChangeVoiceBean;

/** Runs one of two voice-bean tasks, chosen by {@code kind}. */
public final class VoiceBeanRefreshRunnable implements Runnable {
  public final int kind;
  public final MainActivityDialogsAdapter$9 target;
  public final ChangeVoiceBean bean;

  public VoiceBeanRefreshRunnable(MainActivityDialogsAdapter$9 mainActivityDialogsAdapter$9, ChangeVoiceBean changeVoiceBean, int i) {
    this.kind = i;
    this.target = mainActivityDialogsAdapter$9;
    this.bean = changeVoiceBean;
  }

  @Override
  public final void run() {
    // Only 0 selects showVoiceBean; any other kind, negative ones too, goes to refreshVoiceBean.
    if (this.kind == 0) {
      MainActivityDialogsAdapter$9.showVoiceBean(this.target, this.bean);
    } else {
      MainActivityDialogsAdapter$9.refreshVoiceBean(this.target, this.bean);
    }
  }
}
