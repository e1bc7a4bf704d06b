/*
 * Android test screen whose buttons each run one USB key or PKI operation and then show a pass or
 * fail message. Prompts for text or for a choice are shown as dialogs while the calling click
 * handler waits inside a nested run of the thread's looper. A dialog button stores its answer in
 * pendingInput and posts a message to handler, whose handleMessage throws; that throw ends the
 * nested loop, so the prompt method can return the stored answer. onCreate sets a config path
 * property, builds the session object and wires every button, and onDestroy closes the session.
 * One button signs and verifies fixed data with a fixed key and certificate through a device
 * manager instead of the session.
 */
package cn.com.talvevo.android.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import com.galrato.ezoom.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Set;

import app.config2.IniConfig;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.Mechanism;
import crypto.api.PkiDevice;
import logging.Logger2;

public class MainActivity extends Activity {

	/**
	 * Application context, null until onCreate assigns it; getContext hands it to the init-key
	 * listener for reading the key-type config.
	 */
	private Context context = null;
	/**
	 * Created once in onCreate and closed in onDestroy; every test button except the sign/verify
	 * one works through it.
	 */
	private Test_SessionDLL_USBKEY usbKeySession = null;
	/**
	 * Answer slot shared by the dialog listeners and the prompt methods: a listener writes it, the
	 * prompt returns it. Cancel writes an empty string, so callers treat length 0 as abort.
	 */
	private String pendingInput = "";
	/**
	 * Replaced by each prompt before its dialog shows; its handleMessage throws to end the nested
	 * loop that prompt is running.
	 */
	private Handler handler;

	/**
	 * Posts an empty message to the current handler; when the nested loop dispatches it, the throw
	 * unwinds out of Looper.loop(). A prompt must have set handler first, otherwise handler is
	 * still null here.
	 */
	private void signalMessageLoopTerminated() {
	    Message message = handler.obtainMessage();
	    handler.sendMessage(message);
	}

	/**
	 * Text prompt with an empty starting value; returns the entered text, or an empty string on
	 * cancel.
	 */
	private String getUserInput(String prompt) {
		return getInputFromUser(prompt, "");
	}
	
	/**
	 * Shows a text dialog and holds the calling click handler until a button is pressed, by
	 * running the current thread's looper again inside this call. The new Handler binds to the
	 * calling thread's looper, so this must run on a thread that has one, as the click listeners
	 * here do. Example: the user types 1234 and confirms, pendingInput becomes 1234, the posted
	 * message throws, the loop ends and 1234 is returned.
	 */
	private String getInputFromUser(String prompt, String defaultInput) {
		
		// A fresh handler per call puts the stop message on the looper that this call is about to
		// run.
		this.handler = new Handler() {
			@Override
			public void handleMessage(Message mesg) {
				// 抛出异常以结束下面的嵌套消息循环
				throw new RuntimeException();
			}
		};
		
		LayoutInflater factory = LayoutInflater
		.from(MainActivity.this);//从当前窗体创建对话框
		
		final View input = factory.inflate(
		R.array.WheelArrayWeek, null);//获取用户的输入
		final EditText editText = (EditText) input
		.findViewById(2131296266);
		// Prefills the field; getUserInput passes an empty string.
		editText.setText(defaultInput);
		new AlertDialog.Builder(MainActivity.this)
		.setTitle(prompt)//对话框标题
		.setIcon(android.R.drawable.ic_dialog_info)//显示一个图标
		.setView(input)//显示用户自己定义的试图
		.setPositiveButton("确定",
			new DialogInterface.OnClickListener() {//点击确定时的操作
			public void onClick(DialogInterface dialog, int which) {
				// Stored before the stop signal, so the value is in place when the nested loop
				// ends and the method returns it.
				pendingInput = editText.getText().toString();
				
				// Hides the soft keyboard opened for this field before the dialog goes away.
				InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
				imm.hideSoftInputFromWindow(editText.getWindowToken(),0);    
						 
				dialog.dismiss();
				// Ends the nested loop started below, letting getInputFromUser return.
				signalMessageLoopTerminated();
			}
		})
		.setNegativeButton("取消",
			new DialogInterface.OnClickListener() {//点击取消时的操作
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel yields an empty string, which every caller reads as abort.
				pendingInput = "";
				
				 InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
				 imm.hideSoftInputFromWindow(editText.getWindowToken(),0);   
				 
				dialog.dismiss();
				signalMessageLoopTerminated();
			}
		})
		.setCancelable(false)
		.show();
		// 阻塞等待，直到对话框关闭
		try {
			Looper.getMainLooper();
			// Runs the message loop again inside this call, so dialog clicks keep being handled
			// while the caller waits; here the loop is left through the throw from handleMessage.
			Looper.loop();
		} catch (RuntimeException e) {
		}
		// Any RuntimeException raised while the nested loop runs lands in the empty catch above
		// and ends the wait, not only the one from handleMessage; pendingInput then holds whatever
		// was last written.
		return pendingInput;
	}
	
	/**
	 * Single-choice prompt that holds the caller the same way as getInputFromUser; returns the
	 * tapped item, or an empty string on cancel.
	 */
	private String getKeyTypeFromUser(String title, final Set<String> values) {
		
		this.handler = new Handler() {
			@Override
			public void handleMessage(Message mesg) {
				// 抛出异常以结束下面的嵌套消息循环
				throw new RuntimeException();
			}
		};
		
		int size = values.size();
		// Items follow the set's iteration order; an empty set gives a dialog with only the cancel
		// button.
		final String[] items = new String[size];
		values.toArray(items);
		new AlertDialog.Builder(MainActivity.this)
		.setTitle(title)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setSingleChoiceItems(items, 0,
			new DialogInterface.OnClickListener() {
			// Tapping an item closes the dialog at once, so no confirm button is needed; item 0 is
			// only pre-highlighted and is not returned unless tapped.
			public void onClick(DialogInterface dialog, int position) {
				
				
				// position indexes the same array that was handed to the dialog.
				pendingInput = items[position];
										
				dialog.dismiss();
				signalMessageLoopTerminated();
		}
		}
		).setNegativeButton("取消",
			new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
				int which) {
				pendingInput = "";
				dialog.dismiss();
				signalMessageLoopTerminated();
			}
		})
		.setCancelable(false)
		.show();
		
		// 阻塞等待，直到对话框关闭
		try {
			Looper.getMainLooper();
			Looper.loop();
		} catch (RuntimeException e) {
		}
		return pendingInput;
		
	}
	
	/**
	 * Static forwarders used by the button listeners; each delegates to the activity passed in.
	 */
	public static String promptInput(MainActivity activity, String title) {
		return activity.getUserInput(title);
	}
	
	public static Context getContext(MainActivity activity) {
		return activity.context;
	}

	public static String promptChoice(MainActivity activity, String title, Set values) {
		return activity.getKeyTypeFromUser(title, values);
	}
	
	public static Test_SessionDLL_USBKEY getUsbKeySession(MainActivity activity) {
		return activity.usbKeySession;
	}
	
	public static void setPendingInput(MainActivity activity, String input) {
		activity.pendingInput = input;
	}
	
	public static void notifyDialogDone(MainActivity activity) {
		activity.signalMessageLoopTerminated();
	}
	
	/**
	 * Runs a command and returns its standard output as lines, read until the stream ends;
	 * standard error is not read. On IOException the list is cleared, so a failure and a command
	 * with no output both give an empty list.
	 */
	public ArrayList<String> runCommand(String cmd) {
        ArrayList<String> strList = new ArrayList<String>();
        try {
            // exec(String) splits cmd on whitespace, so an argument containing spaces cannot be
            // passed this way.
            Process process = Runtime.getRuntime().exec(cmd);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    strList.add(line);
                }
            } finally {
                // The nested finally makes destroy run even if close throws.
                try {
                    reader.close();
                } finally {
                    process.destroy();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            strList.clear();
        }
        return strList;
    }
	
	//执行本次测试用例
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set first, so the path is already in place when the session and device code below run.
		System.setProperty("PKIToolConfig", "/sdcard/pkitool.ini");
		
		super.onCreate(savedInstanceState);
		setContentView(R.array.WheelArrayDefault);
		
		// The session receives the application context, not the activity.
		this.context = getApplicationContext();
		
		// Turns on Logger2 output for all the test cases below.
		Logger2.enabled = true;
		this.usbKeySession = new Test_SessionDLL_USBKEY(this.context);
		
		// 测试签名验签功能
		final Button buttonencrypt = (Button) findViewById(R.font.roboto_medium_numbers);
		buttonencrypt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Sign/verify test that does not use usbKeySession: it opens a device through the
				// device manager and uses a fixed key, certificate and data.
				BlockingDialog dialog = new BlockingDialog();
				try {
				CryptoDeviceManager manager = CryptoDeviceManager.getInstance(); 
				String keyPEM = "MIIChwIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEGLgXLSS1CO3ZrLoBWu3/fc8QSTyvDUPUO6/6RR+cXBguyL3VetaeFNgOPxhGP7ffdFdPk2AlTmi5vJmn/5nAv1GR8IEk0fi9zKxbfJTzcAhCi1jVam+9dJZnTbIdOHsNJQO7bJYpvJmMoxbkDVmZrsUmcPDfIP/NnZGDSFBmaRNrQ0+T8IfJRFKRDuCUFsSgcd4oPLN7i5Khqrr5IzJBFm7jAC2n3jbjjcmSTGn6F0jIpBqgA08rWWWPLCCrRn6gFtWo+gocsU0JMQiiZrJu6C/MMR+ok2P9Vp5s8JWP2UHskjhD58cLmnV56j11mph7IoFq+7V8Q5NM1Ktt1uY+8hb5gJRzrbJ9eum8k+WdOMWXfewIs0ZYVQa8Mw+4P5RWUkmqFyVPIRNfYp66W0EQwCxoaknP9WGRjxjJYcY5o8/UaGHq+tGQowQkbMRo1COlnMbHZ5Co1peCiOM7n5+qNgZ3CkITJS5i0NeM41Bc2XLcIFRplny3SDJkpIVXOdK1BPPknXxVm4wUE0sp5Y4RkNTqahdARR5enTXL1xbUaRTipVi70EGqbdVYBKFtHNHzB6lVOtyyBcrmZI1We7lqhPDaPcOSNMVGwp2XRvDVIprnFpsgOpCOQVVWMjNofE3ZvmQj50n/9hl0ZCvu2+zfC4QToI3bcUr/1R63SlNjUnmdYJac/pLdtYxN/T5UPV3R8vwCdyXoaArfXPQPJdfLwn/UihknB+vXTEJAXglKe/8biz3BRgnookD56s9DleLns5ghaA0b8gWiGbCy5oV0ZPnc5VSBtpiW8MmIGfP8aWuDRET0USFXLTjHL";
				// The key text is Base64-decoded into raw bytes and wrapped with the RSA_Private
				// type tag.
				KeyObject mKeyObject = new KeyObject ("RSA_Private",Base64.decode(keyPEM)); 
				String certstr = "MIICdjCCAd+gAwIBAgIIRTUCMF6AR3kwDQYJKoZIhvcNAQEFBQAwLDEPMA0GA1UEAxMGRGVtb0NBMQwwCgYDVQQKEwNKSVQxCzAJBgNVBAYTAkNOMB4XDTA1MDIyMjA5MjQ1OVoXDTE1MDIyMDA5MjQ1OVowTjEPMA0GA1UEAxMGbm9ybWFsMSAwHgYJKoZIhvcNAQkBFhFub3JtYWxAaml0LmNvbS5jbjEMMAoGA1UEChMDaml0MQswCQYDVQQGEwJjbjCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEA3dQLYlofNdmzT/KXUE9mrNBdUQ3X/skr5wEimOQ/xOGeeJEe4dRq9MfyxuAR5XHkjFmjLuplzL/Z9aHcgH0YbPfGzaALGKZFSm8m8Sfx1SG37XAheRh5W0U6AANcXmokF6hec7LGbERnEhqdiFtFGcoz86NA1ZFA9y9FSYH343UCAwEAAaN/MH0wHwYDVR0jBBgwFoAUdsXVe5XOMJnisd+HHGGmks4jrNkwLgYDVR0fBCcwJTAjoCGgH4YdaHR0cDovLzE5Mi4xNjguOS4xNDAvY3JsMS5jcmwwCwYDVR0PBAQDAgTwMB0GA1UdDgQWBBQjg4s/NfDWvy9vxxtnadm9yrMdPzANBgkqhkiG9w0BAQUFAAOBgQAVmjt09ohVynM72qeT0ZSyA+L8AGXPzwoF8nKn9+AqBGpijfyyhaXLqEVfXkVIDjJ7dgqce4a9TThIaDxCE5JUgDoS9gzfZ5w7IX0931QXHhkvml2dYTYuxXMOrlbB2iIh2l+FCZUQoeb1IkgjUXktUYwmnpf17uTA26b0tThXeA=="; 
				e_2 certparser = new e_2(Base64 
				.decode(certstr)); 
				
				// The device is opened by name before getDevice fetches it under the same name;
				// the second argument is null.
				manager.openDevice("JSOFT_LIB",null); 
				// 枚举,打开设备 
				PkiDevice pkicrypto = manager.getDevice("JSOFT_LIB");
				Mechanism mechanism = new Mechanism("SHA1withRSAEncryption"); 
				//签名（原文任意，该处使用的是一个BASE64字符串） 
				byte[] data = Base64 
				.decode("dGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzcw==");
				// Signs the decoded data with the fixed key; the signature is then checked against
				// the same data with the value certparser.B() returns, so true means signing and
				// verifying agree.
				byte[] sign = pkicrypto.sign(mechanism, mKeyObject, data); 
				//验签 
				boolean verify = pkicrypto.verifySign(mechanism,certparser.B(), data, sign); 
				if(!verify) { 
				System.out.println("verify sign error"); 
				// This is caught by the catch just below, which shows the failure to the user.
				throw new PKIException("verify sign err !"); 
				}else{
					System.out.println("verify sign ok");
					dialog.showMessage(MainActivity.this, "test 结果", "测试签名验签成功");
				}
				} catch (Exception e){
				// Any exception, whether a failed verify or an error from the device, ends in the
				// same failure message; the stack trace is the only detail kept.
				e.printStackTrace();
				dialog.showMessage(MainActivity.this, "test 结果", "测试签名验签失败!");
				}
				
			}
		});
		
		/*初始化key测试用例*/
		final Button button = (Button) findViewById(R.id.roboto_css_sub_list);
		button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Init-key test: asks for a password and a key type, then calls initKey with both.
				BlockingDialog dialog = new BlockingDialog();
				
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
				Logger2.log("测试初始化key开始......");
				String strPassword = promptInput(MainActivity.this,"请输入key密码");
				// Empty means cancelled or nothing typed; the listener returns before the end log
				// and shows no result dialog.
				if (strPassword.length() <= 0) return;
				// Key types are the section names of the INI config read from the app resources,
				// so each section becomes one choice.
				Set<String> keyTypes = new IniConfig(getContext(MainActivity.this).getResources()).getSectionNames();

				String keyType = promptChoice(MainActivity.this, "请选择key类型", keyTypes);
				if (keyType.length() <= 0) return;
				
				// Starts as the failure text and is replaced only if initKey returns without
				// throwing; the exception itself is dropped without a trace.
				String result = "测试初始化key失败!";
				try {
					getUsbKeySession(MainActivity.this).initKey(strPassword, keyType);
					result = "测试初始化key成功";
				} catch (Exception e) {
				}
				dialog.showMessage(MainActivity.this, "test 结果", result);
				
				Logger2.log("测试初始化key结束 ：{0}", result);
				Logger2.log("--------------------------------------------------------------------------------------------------------------------------------------------");
			}
		});
		
		/*导入信任的证书测试用例*/
		final Button button01 = (Button) findViewById(R.id.roboto_css_sub_list_bold);
		button01.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Import-trust-cert test; no input is asked, the session call does all the work.
				BlockingDialog dialog = new BlockingDialog();

				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
				Logger2.log("测试导入信任证书开始......");
				
				// Same pass/fail pattern as init-key: any exception from importTrustCert leaves
				// this failure text and is swallowed.
				String result = "测试导入信任证书失败!";

				try {
					getUsbKeySession(MainActivity.this).importTrustCert();
					result = "测试导入信任证书成功";	
				} catch (Exception e) {
				}
				dialog.showMessage(MainActivity.this, "test 结果", result);
				
				Logger2.log("测试导入信任证书结束：{0}", result);
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
				
			}
		});
		
		/*删除信任的证书测试用例*/
		final Button button02 = (Button) findViewById(R.id.roboto_css_sub_list_button);
		button02.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Delete-trust-cert test, no user input.
				BlockingDialog dialog = new BlockingDialog();
				
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
				Logger2.log("测试删除信任证书开始......");
				
				// Stays the failure text if deleteTrustCert throws; the exception is not logged.
				String result = "测试删除信任证书失败!";
				try {
					getUsbKeySession(MainActivity.this).deleteTrustCert();
					result = "测试删除信任证书成功";
				} catch (Exception e) {
				}
				dialog.showMessage(MainActivity.this, "test 结果", result);
				
				Logger2.log("测试删除信任证书结束：{0}", result);
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
			}
		});
		
		/*导入证书测试用例*/
		final Button button03 = (Button) findViewById(R.id.roboto_css_sub_menu);
		button03.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Import-cert test, no user input.
				BlockingDialog dialog = new BlockingDialog();
				
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
				Logger2.log("测试导入证书开始......");
				
				// Replaced only when importCert returns normally.
				String result = "测试导入证书失败!";

				try {
					getUsbKeySession(MainActivity.this).importCert();
					result = "测试导入证书成功";
				} catch (Exception e) {
				}
				dialog.showMessage(MainActivity.this, "test 结果", result);
				
				Logger2.log("测试导入证书结束：{0}", result);
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
			}
		});
		
		/*产生证书测试用例*/
		final Button button04 = (Button) findViewById(R.id.roboto_bold_css_sub_list);
		button04.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Generate-cert test, no user input.
				BlockingDialog dialog = new BlockingDialog();
				
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
				Logger2.log("测试产生证书开始......");
				
				// Replaced only when generateCert returns normally; errors leave no trace.
				String result = "测试产生证书失败!";
				try {
					getUsbKeySession(MainActivity.this).generateCert();
					result = "测试产生证书成功";
				} catch (Exception e) {
				}
				dialog.showMessage(MainActivity.this, "test 结果", result);
				
				Logger2.log("测试产生证书结束：{0}", result);
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
			}
		});
		
		/*签名验签证书测试用例*/
		final Button button05 = (Button) findViewById(R.id.roboto_bold_css_sub_menu);
		button05.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Certificate sign/verify test run through the session, unlike the fixed-data
				// button above.
				BlockingDialog dialog = new BlockingDialog();
				
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
				Logger2.log("测试签名验签证书开始......");
				
				// Replaced only when signVerifyCert returns normally.
				String result = "测试签名验签证书失败!";
				try {
					getUsbKeySession(MainActivity.this).signVerifyCert();
					result = "测试签名验签证书成功";	
				} catch (Exception e) {
				}
				dialog.showMessage(MainActivity.this, "test 结果", result);
				
				Logger2.log("测试签名验签证书结束：{0}", result);
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
			}
		});
		
		/*删除证书测试用例*/
		final Button button06 = (Button) findViewById(R.id.roboto_light_css_sub_list);
		button06.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Delete-cert test, no user input.
				BlockingDialog dialog = new BlockingDialog();
				
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
				Logger2.log("测试删除证书开始......");
				
				// Replaced only when deleteCert returns normally.
				String result = "测试删除证书失败!";

				try {
					getUsbKeySession(MainActivity.this).deleteCert();
					result = "测试删除证书成功";
				} catch (Exception e) {
				}
				dialog.showMessage(MainActivity.this, "test 结果", result);
				
				Logger2.log("测试删除证书结束：{0}", result);
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
			}
		});
		
		/*修改key密码测试用例*/
		final Button button07 = (Button) findViewById(R.id.roboto_css_sub_list_bold_menu);
		button07.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Change-PIN test: two prompts run one after the other, each with its own nested
				// wait.
				BlockingDialog dialog = new BlockingDialog();
				

				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
				Logger2.log("测试修改key密码开始......");
				
				String result = "测试修改key密码失败!";
				String strOldPass = promptInput(MainActivity.this, "请输入key原密码");
				// Cancelling either prompt returns before changeKeyPin is called, so no result
				// dialog is shown.
				if (strOldPass.length() <= 0) return;
				String strNewPass = promptInput(MainActivity.this, "请输入key新密码");
				if (strNewPass.length() <= 0) return;

				try {
					
					// Old PIN first, then the new one.
					getUsbKeySession(MainActivity.this).changeKeyPin(strOldPass,
							strNewPass);
					result = "测试修改key密码成功";
				} catch (Exception e) {
				}
				dialog.showMessage(MainActivity.this, "test 结果", result);
				
				Logger2.log("测试修改key密码结束：{0}", result);
				
				
				Logger2.log("----------------------------------------------------------------------------------------------------------------------------------------------");
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(com.amap.api.navi.R.string.amap_navi_app_id, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public void onDestroy() {
		// The superclass runs first, then the session is closed; a failing close only prints its
		// trace, so destruction still completes.
		super.onDestroy();
		try {
			// Closes the session that onCreate built.
			getUsbKeySession(MainActivity.this).close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
