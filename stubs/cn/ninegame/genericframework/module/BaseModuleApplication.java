// Stand-in for the host framework's module entry: the host calls onCreate when it loads the module.
package cn.ninegame.genericframework.module;

import cn.ninegame.genericframework.basic.Environment;
import cn.ninegame.genericframework.basic.FrameworkFacade;

public class BaseModuleApplication {

    public void onCreate() {
    }

    public void onTerminate() {
    }

    public Environment getEnvironment() {
        return FrameworkFacade.getInstance().getEnvironment();
    }
}
