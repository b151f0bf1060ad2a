package com.ct.rantu.account.adapter.accounts.uc.login;

/**
 * Posted by requestSmsCode just before the SMS code request is issued.
 */
class SmsRequestedRunnable implements Runnable {
    final SmsLoginStateMachine stateMachine;

    SmsRequestedRunnable(SmsLoginStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public void run() {
        stateMachine.presenter.getView().onSmsRequested();
    }
}
