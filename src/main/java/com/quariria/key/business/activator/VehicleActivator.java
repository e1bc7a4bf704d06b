/*
 * Drives vehicle digital-key activation and holds the state shared by its callback classes.
 * activate rejects overlapping runs. doActivate then runs a command check, a setup call, a config
 * check and a network check. downloadKeyAndActivate chooses a path: policy-2 vehicles ensure a
 * root certificate, activation type 1 starts the session exchange directly, and any other type
 * downloads a temporary key; the certificate and key paths then connect over BLE. Unless the
 * policy is 2, the bind write, authWithCloud, VerifyCallback and ActivateResultListener follow in
 * that order, and the BLE reply handlers reset the link and call failActivation on error. The
 * static accessors let those classes read and change the private fields, and most outcomes reach
 * the caller through activateCallback, which also clears the activating flag.
 */
package com.quariria.key.business.activator;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.quariria.ares.AnalyticsValue;
import com.quariria.key.ble.BleBizConnector;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.send.BleBindActivateRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.business.BleConnection;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.VehicleInfoManager;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.business.key.DigitalKeyManager;
import com.quariria.key.business.key.KeyOperationCallback;
import com.quariria.key.cache.AccountCache;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.callback.QuaririaKeyEnabledStateCallback;
import com.quariria.key.cert.download.PkiCertDownloader;
import com.quariria.key.compat.stone.business.command.check.StoneCommandBuilder;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.request.ActAuthRequest;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.base.BaseFactory;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.security.CheckListeners;
import com.quariria.key.tools.NetTool;

import s4.Companion;

public final class VehicleActivator {
  /**
   * The flag is volatile so isActivating can read the latest value without locking, while writes
   * go through the synchronized setActivating. doActivate sets it once the early checks pass, and
   * resetActivating clears it.
   */
  private volatile boolean activating = false;
  /**
   * Holds the vehicle of the current activation, stored by doActivate just before the config
   * check; getVin returns an empty VIN while this is null.
   */
  private QuaririaVehicleProperty vehicle;
  /**
   * Holds the link opened after the vehicle side finishes; its disconnect completes the
   * activation. The listeners replace it, and cancelConnection or ActivateResultListener clears
   * it.
   */
  private BleConnection connection;
  /**
   * Holds the caller's activation callback and the enabled-state callback; each is replaced by the
   * next call to activate or queryKeyEnabledState respectively.
   */
  private final CallbackHolder callbackHolder;
  private final ActivateSession bleHelper;
  /**
   * A single ActivateCallback serves every connect attempt and is passed on by both
   * connectForActivate and ConnectCallback.
   */
  private ConnectionListener connectListener = new ActivateCallback(this);
  private Handler handler;
  /**
   * The final reporting point for the activation paths. The activating flag is reset before the
   * caller is notified, so an activate call made from inside the caller's callback is not rejected
   * with 3001. It then notifies the caller and tracks event 001001001 with state 1 or 0.
   */
  private QuaririaCallback activateCallback = new QuaririaCallback() {
      @Override
      public void onError(QuaririaException error) {
          VehicleActivator.resetActivating(VehicleActivator.this);
          VehicleActivator.this.callbackHolder.getCallback()
                  .onError(VehicleActivator.getVin(VehicleActivator.this), error);

          AnalyticsClient.getInstance().track("001001001",
                  new AnalyticsValue()
                          .put("vehicle_id", VehicleActivator.getVin(VehicleActivator.this))
                          .put("state", "0")
                          .put("error_code", String.valueOf(error.getErrorCode())));
      }

      @Override
      public void onSuccess() {
          VehicleActivator.resetActivating(VehicleActivator.this);
          VehicleActivator.this.callbackHolder.getCallback().onSuccess(VehicleActivator.getVin(VehicleActivator.this));
          AnalyticsClient.getInstance().track("001001001",
                  new AnalyticsValue()
                          .put("vehicle_id", VehicleActivator.getVin(VehicleActivator.this))
                          .put("state", "1"));
      }
  };

  public VehicleActivator() {
      this.callbackHolder = new CallbackHolder();
      this.bleHelper = new ActivateSession();
      // The handler is bound to the main looper, so delayed bind writes run on the main thread
      // whichever thread posted them.
      this.handler = new MainThreadHandler(this, Looper.getMainLooper());
  }

  /**
   * Returns the code of the first missing setting, checked in a fixed order: 6303 when no
   * activation type is set, 6301 when the BLE name prefix is empty, 6302 when no BLE name type is
   * set, and otherwise 0. For example, a config missing both the activation type and the prefix
   * yields only 6303.
   */
  private static int checkActivateConfig() {
      if (QuaririaSdkConfig.getActivationType() == 0) {
          LogUtils.e("VehicleActivator", "未设置车辆激活方式");
          return 6303;
      } else if (TextUtils.isEmpty(QuaririaSdkConfig.getBleNamePrefix())) {
          LogUtils.e("VehicleActivator", "未设置车辆蓝牙设备名称前缀");
          return 6301;
      } else if (QuaririaSdkConfig.getBleNameType() == 0) {
          LogUtils.e("VehicleActivator", "未设置蓝牙设备名称的类型");
          return 6302;
      } else {
          return 0;
      }
  }

  /**
   * Builds the bind-activate request from the VIN and the cached account's phone number, and
   * writes it over BLE. The writer comes from ServerFactory by VIN. The device is null for an
   * empty VIN and otherwise comes from the VIN's BLE connector. Replies pass through the session
   * wrappers to BindCommandCallback.
   */
  public static void writeBindActivateData(final VehicleActivator activator, final String vin) {
      LogUtils.d("VehicleActivator", "writeBindActivateData() ");
      ActivateSession session = activator.bleHelper;
      BindCommandCallback callback = new BindCommandCallback(activator, vin);
      BleBindActivateRequest request = new BleBindActivateRequest();
      request.setVin(vin);
      request.setPhone(AccountCache.getInstance().loadIfChanged(InitBusiness.getContext()).getPhoneNumber());
      BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
      BaseFactory factory = BleManager.getConnectorFactory();
      writer.write(TextUtils.isEmpty(vin) ? null : ((BleBizConnector) factory.get(vin)).getBleDevice(),
              request, new BindActivateSuccessCallback(session, callback),
              new BindActivateFailCallback(session, callback));
  }

    /**
     * For BLE name types 2 and 3, the vehicle must have a BLE id; if it has none, vehicle info is
     * fetched first and ConnectCallback then repeats the connect. For other name types, or when a
     * BLE id is already known, it connects at once with ActivateCallback as the listener, and the
     * return value of the connect call is only logged.
     */
    public static void connectForActivate(final VehicleActivator activator) {
        if (QuaririaSdkConfig.getBleNameType() == 2 || QuaririaSdkConfig.getBleNameType() == 3) {
            if (TextUtils.isEmpty(activator.vehicle.getBleId())) {
                VehicleInfoManager.fetchVehicleInfo(activator.vehicle.getVin(),
                        new ConnectCallback(activator));
                return;
            }
        }

        final String verAct = activator.vehicle.getVin();
        VehicleConnector connector = (VehicleConnector) ConnectionManager.getInstance().get(verAct);
        LogUtils.d("VehicleActivator",
                String.valueOf(
                        connector.connectWithListener(activator.vehicle, activator.connectListener)));
    }

  private void onActivateFailed(QuaririaException exception) {
      LogUtils.d("VehicleActivator",
              new StringBuilder().append("actVehicleFail() errorCode:")
                      .append(exception.getErrorCode())
                      .append(",errorMsg:")
                      .append(exception.getErrorMsg())
                      .toString());
      // Error code 102 is replaced by 4009 before the caller sees it; every other code is passed
      // through unchanged.
      if (exception.getErrorCode() == 102) {
          exception = new QuaririaException(4009);
      }

      this.activateCallback.onError(exception);
  }

  /**
   * Cancels a delayed bind write that has not run yet; nothing happens when none is queued.
   */
  public final void removeTimeoutMessage() {
      if (this.handler != null) {
          if (this.handler.hasMessages(2050)) {
              this.handler.removeMessages(2050);
          }
      }
  }

  private synchronized void setActivating(boolean activating) {
      this.activating = activating;
  }

  /**
   * A null callback is rejected before any state changes. Because the callback replaces any
   * earlier one, two overlapping queries both deliver their results to the later callback.
   */
  public final void queryKeyEnabledState(String vin, QuaririaKeyEnabledStateCallback callback) {
      if (callback == null) {
          throw new IllegalArgumentException("You must set enabledStateCallback");
      }
      this.callbackHolder.setEnabledCallback(callback);
      this.bleHelper.queryEnabledState(vin, new EnabledStateListener(this));
  }

  /**
   * The vehicle's link is down: a pending bind write is dropped, and a post-activation wait for
   * the disconnect ends now.
   */
  public final void release() {
      removeTimeoutMessage();
      cancelConnection();
  }

  /**
   * Reads the volatile flag, so it can be polled from any thread.
   */
  public final boolean isActivating() {
      return this.activating;
  }

  /**
   * Ignores activate's return code; outcomes reach the caller only through callback.
   */
  public final void activateByIds(String bleId, final String vinForResult, String ven,
          QuaririaCallback callback) {
      final QuaririaVehicleProperty property = new QuaririaVehicleProperty()
              .setVin(vinForResult)
              .setBleId(bleId)
              .setVen(ven);
      this.activate(property, callback);
  }

  /**
   * While another activation is running, the call is rejected with 3001, both through the callback
   * and as the return value, and the stored callback is left unchanged. Otherwise, the callback
   * replaces the stored one before doActivate runs. doActivate returns 0 once the asynchronous
   * path has started, and 1 or 3001 on an immediate failure.
   */
  public final int activate(QuaririaVehicleProperty vehicle, QuaririaCallback callback) {
      LogUtils.i(this, "enter key activate");
      if (this.activating) {
          LogUtils.e("VehicleActivator", "激活正在进行中...");
          callback.onError(new QuaririaException(3001));
          return 3001;
      }
      this.callbackHolder.setCallback(callback);
      return this.doActivate(vehicle);
  }

  private void downloadKeyAndActivate(QuaririaVehicleProperty vehicle) {
      // This vehicle is the same as this.vehicle, because doActivate stores it first. Vehicles
      // with secure key policy 2 first make sure the root certificate for the VIN exists and then
      // connect.
      boolean check = vehicle != null && vehicle.getVehicleSecureKeyPolicy() == 2;
      if (check) {
          PkiCertDownloader downloader = new PkiCertDownloader();
          downloader.ensureSeRootCert(vehicle.getVin(), new QuaririaCallback() {
              @Override
              public void onSuccess() {
                  VehicleActivator.connectForActivate(VehicleActivator.this);
              }

              @Override
              public void onError(QuaririaException exception) {
                  VehicleActivator.failActivation(VehicleActivator.this, exception);
              }
          });
      } else {
          // Activation type 1 starts the session exchange at once, with empty data and an
          // ActivateResultListener. Any other type downloads a temporary key before connecting. In
          // both branches, vin and ven fall back to empty values when no vehicle is stored.
          if (QuaririaSdkConfig.getActivationType() == 1) {
              String vin = this.vehicle != null ? this.vehicle.getVin() : "";
              ActivateResultListener listener = new ActivateResultListener(this, vin);
              this.bleHelper.startActivation(vin, "", listener);
          } else {
              final String vin = this.vehicle != null ? this.vehicle.getVin() : "";
              String ven = this.vehicle != null ? this.vehicle.getVen() : "";
              DigitalKeyManager.downloadTempKey(vin, ven, new KeyOperationCallback() {
                  @Override
                  public void onCertResult(boolean success, QuaririaException exception) {
                      // When success is false, the exception must be non-null, because its code
                      // and message are read.
                      AnalyticsClient.getInstance().trackError("001014001", VehicleActivator.getVin(VehicleActivator.this),
                              success ? "1" : "0",
                              success ? "" : String.valueOf(exception.getErrorCode()),
                              success ? "下载激活钥匙成功" : exception.getErrorMsg());
                      if (success) {
                          VehicleActivator.connectForActivate(VehicleActivator.this);
                      } else {
                          VehicleActivator.failActivation(VehicleActivator.this, exception);
                      }
                  }
              });
          }
      }
  }

  /**
   * Runs its steps in a fixed order and stops at the first failure: analytics reset, the
   * command-builder check for the VIN, an empty-VIN check, the overlap check, setting the flag, a
   * reflective setup call, storing the vehicle, the config check and the network check. Failed
   * checks go through onActivateFailed and return 1. The empty-VIN and overlap cases instead call
   * the stored callback directly, and so do not touch the flag.
   */
  private int doActivate(@NonNull final QuaririaVehicleProperty property) {
      try {
          AnalyticsClient.getInstance().reset();
          LogUtils.d("VehicleActivator", property.getDescription());
          // A non-null exception from the builder chain means the check failed; null means the
          // command check passed.
          QuaririaException exception = new StoneCommandBuilder().withVin(property.getVin())
                  .activateBuilder()
                  .keyStep()
                  .commandStep()
                  .sendStep()
                  .result()
                  .execute(InitBusiness.getContext());
          if (exception != null) {
              AnalyticsClient.getInstance().trackError("001001001", property.getVin(),
                      "0",
                      String.valueOf(exception.getErrorCode()),
                      exception.getErrorMsg());

              onActivateFailed(exception);
              return 1;
          } else if (TextUtils.isEmpty(property.getVin())) {
              this.callbackHolder.getCallback()
                      .onError("", new QuaririaException(3000, "车辆信息传输有误"));
              return 1;
          } else if (this.activating) {
              LogUtils.e("VehicleActivator", "激活正在进行中...");
              this.callbackHolder.getCallback().onError(property.getVin(), new QuaririaException(3001));
              return 3001;
          } else {
              // The flag is set before the slower steps, so a concurrent activate call sees it.
              // Config and network failures later on go through onActivateFailed, which clears it.
              this.setActivating(true);
              // Creates a reflectively resolved component and hands it the application context
              Object checker;
              try {
                  // The Class returned by Companion.resolve is instantiated through its
                  // no-argument constructor.
                  checker = ((Class) Companion.resolve(ExpandableListView.getPackedPositionGroup(0L) + 1557,
                          (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54478), Color.green(0) + 33))
                          .getDeclaredConstructor(null).newInstance(null);
              } catch (Throwable e) {
                  // A throwable that has a cause is unwrapped, so the underlying error is rethrown
                  // instead of the reflection wrapper; the outer catch then passes it on
                  // unchecked.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw e;
              }
              Context context = InitBusiness.getContext();
              // Falls back to the application context from GlobalCache when InitBusiness has no
              // context.
              if (context == null) {
                  GlobalCache.getInstance();
                  context = GlobalCache.getAppContext();
              }
              try {
                  // Builds the arguments for the two-parameter method: the context and a null
                  // result listener.
                  Object[] args = new Object[2];
                  args[1] = null;
                  args[0] = context;
                  int classId = 1605 - AndroidCharacter.getMirror('0');
                  char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54478);
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  ((Class) Companion.resolve(classId, classKey,
                          34 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                          .getMethod("O00000oO", Context.class, CheckListeners.ResultListener.class)
                          .invoke(checker, args);
              } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw e;
              }
              // From this point on, getVin and the callback classes see this vehicle.
              this.vehicle = property;
              int activateConfigResult = checkActivateConfig();
              if (activateConfigResult != 0) {
                  this.onActivateFailed(new QuaririaException(activateConfigResult));
                  return 1;
              } else if (!NetTool.isNetOK(InitBusiness.getContext())) {
                  this.onActivateFailed(new QuaririaException(4000));
                  return 1;
              } else {
                  LogUtils.d("激活获取车辆信息！");
                  this.downloadKeyAndActivate(property);
                  return 0;
              }
          }
      } catch (Throwable throwable) {
          // Any throwable, checked ones included, escapes unchanged through sneakyThrow, because
          // doActivate declares none.
          throw sneakyThrow(throwable);
      }
  }

  /**
   * This is the stage after the vehicle has verified the cloud's data: startActivation receives
   * the verify reply data, and ActivateResultListener handles the result.
   */
  public static void sendBindVerify(final VehicleActivator activator, final String vin,
          String data) {
      activator.bleHelper.startActivation(vin, data, new ActivateResultListener(activator, vin));
  }

  /**
   * Cancels and forgets the post-activation link; when no link is stored, it does nothing, so
   * repeated calls are harmless.
   */
  public final void cancelConnection() {
      BleConnection connection = this.connection;
      if (connection != null) {
          connection.cancel();
          this.connection = null;
      }
  }

  /**
   * Sends the vehicle's bind reply data to the cloud for authentication, and the response reaches
   * ActAuthCallback through the session wrapper.
   */
  public static void authWithCloud(final VehicleActivator activator, final String vin,
          String data) {
      LogUtils.i(activator, "把激活数据发往云端认证! " + data);
      String actData = data;
      // When debug support is on, data longer than 8 characters has its first 8 replaced by a
      // fixed prefix; for example, a 20-character reply keeps its last 12 characters. Shorter data
      // is sent unchanged.
      if (QuaririaSdkConfig.isSupportDebug()) {
          if (data.length() > 8) {
              actData = "F5065A3C" + data.substring(8);
          }
      }
      ActivateSession session = activator.bleHelper;
      ActAuthCallback callback = new ActAuthCallback(activator, vin);
      RequestCenter.requestActAuth(new ActAuthRequest(vin, actData), new ActAuthResponseCallback(session, callback));
  }

  /**
   * Returns the stored vehicle's VIN, or an empty VIN before any vehicle has been stored.
   */
  public static String getVin(VehicleActivator activator) {
      QuaririaVehicleProperty vehicle = activator.vehicle;
      return vehicle != null ? vehicle.getVin() : "";
  }

  /**
   * A static bridge for the callback classes, so every failure they report goes through
   * onActivateFailed and its mapping of 102 to 4009.
   */
  public static void failActivation(VehicleActivator activator, QuaririaException e) {
      activator.onActivateFailed(e);
  }

  public static CallbackHolder getCallbackHolder(VehicleActivator activator) {
      return activator.callbackHolder;
  }

  /**
   * Returns its argument. Storing null, as ActivateResultListener does, clears the link without
   * cancelling it.
   */
  public static BleConnection setConnection(VehicleActivator activator, BleConnection connection) {
      activator.connection = connection;
      return connection;
  }

  public static ConnectionListener getConnectListener(VehicleActivator activator) {
      return activator.connectListener;
  }

  public static Handler getHandler(VehicleActivator activator) {
      return activator.handler;
  }

  public static QuaririaCallback getActivateCallback(VehicleActivator activator) {
      return activator.activateCallback;
  }

  public static BleConnection getConnection(VehicleActivator activator) {
      return activator.connection;
  }

  public static QuaririaVehicleProperty getProperty(VehicleActivator activator) {
      return activator.vehicle;
  }

  /**
   * Clears the flag through the synchronized setter.
   */
  public static void resetActivating(VehicleActivator activator) {
      activator.setActivating(false);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
      // RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
  }
}
