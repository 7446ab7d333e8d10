package carol.filter.magicfilter.utils;

/**
 * Hands a result, such as a tapped item, back to whoever asked for it.
 */
public interface ICallBack {
    void onResult(Object o);
}
