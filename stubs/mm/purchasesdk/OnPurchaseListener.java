// Stand-in for China Mobile's MM purchase SDK: the listener that init answers.
package mm.purchasesdk;

public interface OnPurchaseListener {
	void onInitFinish(int code);
}
