// Stand-in for the host framework's controller base: receives the messages named in its @RegisterMessages.
package cn.ninegame.genericframework.basic;

import android.content.Context;
import android.os.Bundle;

public class BaseController {

    /** Called once by the framework when the controller is registered. */
    public void init(ControllerConfig config) {
    }

    /** Handles a message, a notification (listener null) or a message sent for a result. */
    public void handleMessage(String messageId, Bundle bundle, IResultListener listener) {
    }

    /** Answers a message sent with sendMessageSync; null when there is no answer. */
    public Bundle handleMessageSync(String messageId, Bundle bundle) {
        return null;
    }

    public Context getContext() {
        return FrameworkFacade.getInstance().getEnvironment().getApplicationContext();
    }
}
