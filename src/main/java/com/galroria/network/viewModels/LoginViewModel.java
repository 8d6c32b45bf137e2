/*
 * Holds the login form state in one LiveData and sends the SMS-code and login requests. Each
 * request method serializes its parameter map to a JSON body, runs it through
 * UIApplication.myRetrofitManager and returns a fresh LiveData. That LiveData later receives a
 * bean, parsed from the reply on success or built with success false on failure. The update
 * methods change the held LoginModel in place and set it again.
 */
package com.galroria.network.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.LoginResponeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.models.LoginModel;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginViewModel extends ViewModel {

    /**
     * Empty until getLoginModel fills it; every update method reads it without a null check and
     * throws NullPointerException if called before then.
     */
    MutableLiveData<LoginModel> loginModelMutableLiveData = new MutableLiveData<>();

    /**
     * A new LiveData per call, so observers of one call never see another call's result; setValue
     * in the callbacks requires them to run on the main thread.
     */
    public LiveData<ResopneBean> getAuthCode(Map<String, Object> parms) {
        MutableLiveData<ResopneBean> resopneBeanMutableLiveData = new MutableLiveData<>();
        Gson gson = new Gson();
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(parms));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getSmsCode(body), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);
                resopneBeanMutableLiveData.setValue(resopneBean);

            }

            @Override
            public void onFailed(String result) {
                ResopneBean resopneBean = new ResopneBean();
                resopneBean.setSuccess(false);
                resopneBean.setMessage(result);
                resopneBeanMutableLiveData.setValue(resopneBean);
            }
        });
        return resopneBeanMutableLiveData;
    }

    public LiveData<LoginModel> getLoginModel() {
        // Created only on the first call; later calls return the same holder with its current
        // model.
        if (loginModelMutableLiveData.getValue() == null) loginModelMutableLiveData.setValue(new LoginModel(false,"","+86","",true, false));
          return loginModelMutableLiveData;
    }

    /**
     * Toggles the flag in place and sets the same instance again, which still makes LiveData
     * notify observers even though the reference is unchanged.
     */
    public void reverseIsChecked() {
        LoginModel loginModel = loginModelMutableLiveData.getValue();
        loginModel.setChecked(!loginModel.isChecked());
        loginModelMutableLiveData.setValue(loginModel);
    }

    /**
     * Same flow as getAuthCode, sent through doLogin and producing a LoginResponeBean.
     */
    public LiveData<LoginResponeBean> login(Map<String, Object> parms){
        MutableLiveData<LoginResponeBean> responeBeanMutableLiveData = new MutableLiveData<>();
        Gson gson = new Gson();
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(parms));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).doLogin(body), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                LoginResponeBean responeBean = gson.fromJson(result, LoginResponeBean.class);
                responeBeanMutableLiveData.setValue(responeBean);
            }

            @Override
            public void onFailed(String result) {
                LoginResponeBean responeBean  = new LoginResponeBean();
                responeBean.setSuccess(false);
                responeBean.setMessage(result);
                responeBeanMutableLiveData.setValue(responeBean);
            }
        });
        return responeBeanMutableLiveData;
    }

    /**
     * Like the other update methods, this changes the shared model object itself, so any holder of
     * that object sees the change before observers are notified.
     */
    public void updateAreaCode(String code) {
        LoginModel loginModel = loginModelMutableLiveData.getValue();
        loginModel.setAreaCode(code);
        loginModelMutableLiveData.setValue(loginModel);
    }

    public void updateIsChecked(Boolean isChecked){
        LoginModel loginModel = loginModelMutableLiveData.getValue();
        loginModel.setChecked(isChecked);
        loginModelMutableLiveData.setValue(loginModel);
    }

    public void updateAuthMode(Boolean isAuth) {
        LoginModel loginModel = loginModelMutableLiveData.getValue();
        loginModel.setAuthMode(isAuth);
        loginModelMutableLiveData.setValue(loginModel);
    }

    public void updatePhoneNumber(String phoneNumber) {
        LoginModel loginModel = loginModelMutableLiveData.getValue();
        loginModel.setPhoneNumber(phoneNumber);
        loginModelMutableLiveData.setValue(loginModel);
    }

    public void updateWorkPhoneNumber(String phoneNumber) {
        LoginModel loginModel = loginModelMutableLiveData.getValue();
        loginModel.setWorkingPhoneNumber(phoneNumber);
        loginModelMutableLiveData.setValue(loginModel);
    }

    public void updateIsZn(Boolean b) {
        LoginModel loginModel = loginModelMutableLiveData.getValue();
        loginModel.setZn(b);
        loginModelMutableLiveData.setValue(loginModel);
    }

    /**
     * Replaces the model outright; passing null leaves later update calls without a model to
     * change.
     */
    public void updateLoginModel(LoginModel model) {
        loginModelMutableLiveData.setValue(model);
    }


}
