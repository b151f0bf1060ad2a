// Stand-in for the host framework's result callback: receives the answer to a message or the result of a page.
package cn.ninegame.genericframework.basic;

import android.os.Bundle;

public abstract class IResultListener {

    public abstract void onResult(Bundle result);
}
