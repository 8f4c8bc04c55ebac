/*
 * Subtype whose fromService flag is always true, leaving type and result to callers.
 */
package app.recorder.entity;

public class AsrServiceEntity extends AsrEntity {
    public AsrServiceEntity(int type, boolean result) {
        super(true, type, result);
    }

}
