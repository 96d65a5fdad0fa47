// Stand-in for China Mobile's game billing SDK: only the callback type that XPaper names.
package cn.cmgame.billing.api;

public class GameInterface {
	public interface IPayCallback {
	}
}
