package uts.sdk.modules.todoWidget;

/**
 * UTS 插件模块资源
 */
public final class R {
	private R() {
	}
}
