/*
 * Fixed result with fromService false, type 0 and result false; being protected, it can only be
 * built by subclasses or within this package.
 */
package app.recorder.entity;

public class DefaultAsrEntity extends AsrEntity {
    protected DefaultAsrEntity() {
        super(false, 0, false);
    }
}
