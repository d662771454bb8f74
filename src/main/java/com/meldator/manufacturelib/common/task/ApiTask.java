package com.meldator.manufacturelib.common.task;

import com.meldator.manufacturelib.common.ApiResult;
import com.meldator.manufacturelib.common.config.AppInfo;
import com.meldator.manufacturelib.common.entity.KSBaseEntity;
import com.meldator.manufacturelib.common.entity.KSBodyEntity;
import com.meldator.manufacturelib.common.entity.KSResponseResult;
import com.meldator.manufacturelib.common.listener.ResponseListener;
import com.meldator.manufacturelib.common.task.model.ApiRequest;
import com.meldator.manufacturelib.common.task.model.ApiResponse;
import com.meldator.manufacturelib.common.util.JsonUtil;
import com.meldator.manufacturelib.props.entity.KSPropertiesEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base task for KS api calls.
 *
 * @param <V> type of the response entity
 */
public abstract class ApiTask<T extends KSBaseEntity, V extends KSBaseEntity> extends BaseTask {

    /**
     * Shared by all tasks; a cached pool creates threads on demand and reuses idle ones.
     */
    private static ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    AppInfo appConfig;
    ResponseListener<V> listener;

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public ApiTask(AppInfo appConfig, String path) {
        this(appConfig, path, false);
    }

    /**
     * ctor.
     */
    public ApiTask(AppInfo appConfig, String path, boolean cookieEnabled) {
        // appConfig must be non-null; its context is read before the field is assigned.
        super(appConfig.getContext(), path, cookieEnabled);
        this.appConfig = appConfig;
    }

    /**
     * sets the response listener.
     */
    public void setListener(ResponseListener<V> responseListener) {
        this.listener = responseListener;
    }

    @Override
    protected void onPostExecute(Object result) {
        // Always the ApiResponse returned by performRequest through doInBackground.
        handleResponse((ApiResponse) result);
    }

    protected void handleResponse(ApiResponse result) {
        // The listener must be set before the task finishes; it is called without a null check.
        ApiResult<V> ret = parseResponse(result);
        if (isSuccess(ret)) {
            listener.onSuccess(ret);
        } else {
            listener.onFailure(ret);
        }
    }

    /**
     * whether the response is success
     */
    protected boolean isSuccess(ApiResult<V> ret) {
        // Only code 0 counts as success, after any remapping done in mapErrorCode.
        return ret.getCode() == 0;
    }

    @Override
    protected String buildRequestBody(ApiRequest request) {
        KSBodyEntity req = new KSBodyEntity();
        // Sign method 1 and version "1.0.2" are sent on every request regardless of the body.
        req.setSignMethod(1);
        req.setApp(appConfig.getApp());
        req.setUser(appConfig.getUser());
        req.setVersion("1.0.2");
        // A body that is not a KSPropertiesEntity throws ClassCastException here.
        if (request != null && request.getBody() != null) {
            req.setContentBody((KSPropertiesEntity) request.getBody());
        }

        return JsonUtil.toJson(req);
    }

    @Override
    protected ApiResponse createResponse(int code, String msg) {
        return new ApiResponse(code, msg);
    }

    protected ApiResult<V> parseResponse(ApiResponse httpResponse) {
        // builds the api response
        ApiResult<V> ret = new ApiResult<V>();
        // Transport codes such as 1001 and 1002 pass through unchanged and the body is never
        // parsed.
        if (httpResponse.getCode() != 0) {
            ret.setCode(httpResponse.getCode());
        } else {
            // parse the response
            KSResponseResult result = null;
            try {
                // If the body is not JSON, parseBody returns the raw string and the cast throws;
                // both that and a null result end up as code 4.
                result = (KSResponseResult) httpResponse.parseBody(KSResponseResult.class);
            } catch (Exception e) {
            }
            if (result == null) {
                // body could not be parsed
                ret.setCode(4);
            } else {
                ret.setData(result.getContentBody(), getEntityClass());
                ret.setCode(mapErrorCode(result.getErrNum()));
                ret.setMessage(result.getMessage());
            }
        }
        return ret;
    }

    /**
     * maps the server response error code to the result code; unchanged by default.
     */
    protected int mapErrorCode(int src) {
        return src;
    }

    /**
     * extracts the V class declared in sub-class declaration. If the result is not correct, it may
     * cause a ClassCastException. You can override this function to retrieve the V class manually.
     *
     * @return V class
     */
    @SuppressWarnings({
        "unchecked", "rawtypes"
    })
    protected Class<V> getEntityClass() {
        // Works only when the runtime class directly extends ApiTask with concrete type arguments.
        // For example, FooTask extends ApiTask<A, B> gives args [A, B], idx 1, and returns B; an
        // intermediate subclass or a type variable fails the casts.
        Type superclass = getClass().getGenericSuperclass();
        Type[] args = ((ParameterizedType) superclass).getActualTypeArguments();
        int idx = args.length - 1; // idx should be == 1
        return (Class) args[idx];
    }
}
