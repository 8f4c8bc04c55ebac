package app.api;

import com.evmeto.pdf.bean.request.TransRequest;
import com.evmeto.pdf.bean.request.TransResponse;

import app.log.ApiResponse;

import e.a.n;

import i.b.l;

public interface ConverterApi {

    @l("/api/v1/converter_upload_request")
    n<ApiResponse<TransResponse>> requestConverterUpload(@i.b.a_2 TransRequest transRequest);
}
