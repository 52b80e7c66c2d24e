/*
 * Callback contract between the board list adapters and their screen: each row action passes the
 * part number, plus the part name and partXhao where the action needs them.
 */
package listener;

/**
 * Row actions of the board lists (NodeTreeAdapter, SearchFunAdapter), handled by the screen that shows them.
 */
public interface PartOperationListener {
    void openExchange(String partNumber, String partName, String partXhao, int operateType);

    void onUnbindRequested(String partName, String partNumber);

    void openPartFuns(String partNumber);

    void openOperateData(String partNumber);

    void openScanChange(String partNumber);
}
