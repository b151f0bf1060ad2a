// Stand-in for the host framework's controller configuration: what the framework hands a controller in init.
package cn.ninegame.genericframework.basic;

public class ControllerConfig {
}
