// Stand-in for the host framework's entry point: holds the one Environment of the process.
package cn.ninegame.genericframework.basic;

public class FrameworkFacade {
    private static final FrameworkFacade INSTANCE = new FrameworkFacade();

    private final Environment environment = new Environment();

    public static FrameworkFacade getInstance() {
        return INSTANCE;
    }

    public Environment getEnvironment() {
        return environment;
    }
}
