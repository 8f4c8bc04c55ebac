/*
 * Result holder that tells listeners whether an outcome came from a service, its integer type and
 * a success flag; subclasses fix fromService, and toString prints all three fields.
 */
package app.recorder.entity;

import app.text.StringUtils;

public class AsrEntity {
    public boolean fromService;
    public int type;
    public boolean result;

    public AsrEntity(boolean fromService, int type, boolean result) {
        this.fromService = fromService;
        this.type = type;
        this.result = result;
    }

    @Override
    public String toString() {
        return StringUtils.newBuilder("BaiduASREntity{isFromService=").append(this.fromService).append(", type=").append(this.type).append(", result=").append(this.result).append('}').toString();
    }
}
