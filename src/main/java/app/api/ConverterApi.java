/*
 * Declares one Retrofit call that posts a TransRequest as the request body and emits the server's
 * ApiResponse-wrapped TransResponse through an RxJava Observable.
 */
package app.api;

import com.evmeto.pdf.bean.request.TransRequest;
import com.evmeto.pdf.bean.request.TransResponse;

import app.log.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConverterApi {

    @POST("/api/v1/converter_upload_request")
    Observable<ApiResponse<TransResponse>> requestConverterUpload(@Body TransRequest transRequest);
}
