/*
 * Routes command intents by action. A USSD request goes to the daemon connection when root is
 * available, and otherwise to ExtendedNetworkService, which dials it. With root, the service also
 * turns daemon responses into Initializer notifications and arms or clears the SMS event intent.
 * It cancels the running USSD, and it turns delivered SMS extras into a combined message that is
 * reported under the request id stored when waiting began, or handed back to the daemon.
 */
package fennevio.apps.ussd.widget.svc;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ussd.Initializer;

import tiny.lib.log.Logger;
import tiny.lib.misc.app.CommandService;
import tiny.lib.misc.util.Intents;
import tiny.lib.misc.util.StringUtils;
import tiny.lib.misc.util.MainHandlers;
import tiny.lib.phone.daemon.cmd.DaemonCommands;
import tiny.lib.phone.daemon.service.DaemonConnection;
import tiny.lib.phone.sms.MultipartSms;
import tiny.lib.phone.sms.SmsWrapper;

public class DaemonService extends CommandService
{
  /**
   * Posts a UssdResponseTask to the main handler; runs for the boot action and again before every
   * root-path request is sent.
   */
  private void handleBoot()
  {
    MainHandlers.execute(new UssdResponseTask(this));
  }

  // Registers the intent fired on SMS events, or clears it when not waiting
  private static void setSmsWaiting(boolean waitForSms, int requestId)
  {
    // The request id rides on the event intent as "extra_tag", so the later ACTION_NEW_SMS
    // delivery carries it back; a null intent unregisters the event.
    Intent smsIntent = waitForSms ? Intents.create(DaemonService.class).setAction("DaemonService.ACTION_NEW_SMS").putExtra("extra_tag", requestId) : null;
    DaemonConnection.instance.setEventIntent("BaseCallHandler.ACTION_SMS_EVENT", smsIntent);
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    // Binding is refused; the service is driven only by started intents.
    return null;
  }

  @Override
  public final int handleCommand(Intent intent)
  {
    Logger.debug("DaemonService.handleCommand(%s)", intent);
    if (intent != null)
    {
      // Each action gets its own if rather than else-if, so every intent is tested against all
      // branches.
      if ("DaemonService.ACTION_ON_BOOT".equals(intent.getAction()))
        handleBoot();

      if ("DaemonService.ACTION_PROCESS_REQUEST".equals(intent.getAction()))
      {
        String ussdCall = intent.getStringExtra("DaemonService.EXTRA_REQUEST_STRING");
        // Falls back to 0 when the caller gave no id.
        int tag = intent.getIntExtra("DaemonService.EXTRA_REQUEST_ID", 0);
        if ((ussdCall != null) && (ussdCall.length() > 0))
        {
          // Only the presence of the extra counts, so an extra holding false still cancels the
          // previous request.
          boolean cancelPrevRequest = intent.hasExtra("cancel_prev_request");
          Logger.info("DaemonService.processRequest(%s,%X)", ussdCall, tag);
          if (AppSettings.getInstance(this).isRootAvailable())
          {
            handleBoot();
            // The same string is sent as both "ussd" and "request_number", and the response branch
            // later reads "request_number" and "request_id" back.
            if (StringUtils.hasText(ussdCall))
              DaemonConnection.instance.sendCommand(new Intent("USSDHandler.ACTION_SEND_USSD").putExtra("ussd", ussdCall).putExtra("terminate_current", cancelPrevRequest).putExtra("request_id", tag).putExtra("request_number", ussdCall), 0);
          }
          else
          {
            // Without the daemon, the request is dialed through ExtendedNetworkService
            Intent callIntent = new Intent(this, ExtendedNetworkService.class);
            callIntent.setAction("ExtendedNetworkService.ACTION_PROCESS_REQUEST"); 
            callIntent.putExtra("DaemonService.EXTRA_REQUEST_ID",tag);
            callIntent.putExtra("DaemonService.EXTRA_REQUEST_STRING",ussdCall);
            startService(callIntent);
          }         
        }
      }
      // Responses, SMS waiting, cancelling and SMS delivery are all ignored on the non-root path.
      if (AppSettings.getInstance(this).isRootAvailable()) {
        if ("DaemonService.ACTION_USSD_RESPONSE".equals(intent.getAction()))
        {
          // A missing id reads as -1, and such responses are dropped.
          int requestId = intent.getIntExtra("request_id", -1);
          String requestNumber = intent.getStringExtra("request_number");
          String ussdType = intent.getStringExtra("ussd_type");
          String text = intent.getStringExtra("ussd_text");
          Logger.info("processResponse(%s,%s,%s,0x%08x)", ussdType, requestNumber, text, requestId);
          if (requestId != -1)
          {
            // The type string picks the callback: null gives code -1, "0" is success, "1" is
            // failure, and any other number is passed on as the code.
            if (ussdType == null)
            {
              AppSettings.getInstance(this);
              Initializer.getInstance().notifyResponse(-1, Integer.valueOf(requestId));
            }
            else if (ussdType.equals("0"))
            {
              AppSettings.getInstance(this);
              Initializer.getInstance().notifySuccess(requestNumber, text, Integer.valueOf(requestId));
            }
            else if (ussdType.equals("1"))
            {
              AppSettings.getInstance(this);
              Initializer.getInstance().notifyFailure(requestNumber, text, Integer.valueOf(requestId));
            }
            else
            {
              // A non-numeric type such as "x" leaves the code at -1, while "3" is reported as 3.
              int nResponseCode = -1;
              try
              {
                nResponseCode = Integer.valueOf(ussdType);
              }
              catch (Exception e)
              {
                Logger.warn("hello world!");
              }
              AppSettings.getInstance(this);
              Initializer.getInstance().notifyResponse(nResponseCode, Integer.valueOf(requestId));
            }
          }
        }
        if ("DaemonService.ACTION_WAIT_FOR_SMS".equals(intent.getAction()))
          setSmsWaiting(true, intent.getIntExtra("DaemonService.EXTRA_REQUEST_ID", 0));

        if ("DaemonService.ACTION_CANCEL_SMS_WAITING".equals(intent.getAction()))
          setSmsWaiting(false, intent.getIntExtra("DaemonService.EXTRA_REQUEST_ID", 0));

        if ("DaemonService.ACTION_CANCEL_USSD_REQUEST".equals(intent.getAction()))
          DaemonConnection.instance.sendCommand(new Intent("USSDHandler.ACTION_CANCEL_USSD"), 0);

        if ("DaemonService.ACTION_NEW_SMS".equals(intent.getAction()))
        {
          SmsWrapper smsMessage = null;
          Bundle bundle = intent.getExtras();
          if (bundle != null)
          {
            boolean isCdma = bundle.getBoolean("ISCDMA", false);
            boolean isReport = bundle.getBoolean("ISREPORT", false);
            boolean isOutgoing = bundle.getBoolean("outgoing", false);
            int slot = bundle.getInt("e_slot_number");
            // The first argument is the negated outgoing flag; "DATA" carries the raw message.
            smsMessage = SmsWrapper.create(!isOutgoing, isCdma, isReport, slot, bundle.getString("DATA"));
          }

          // Combining happens before the usability check; a null result means nothing is reported
          // even for usable text.
          MultipartSms multipartSms = MultipartSms.combine(smsMessage);

          if ((smsMessage == null) || (!smsMessage.isUsableText()))
          {
            // Messages not handled here are passed back to the daemon
            if (smsMessage != null)
              DaemonConnection.instance.sendCommand(DaemonCommands.forwardSms(smsMessage.toBundle()), smsMessage.slot);
          }
          else
          {
            // -1 when the SMS event intent carried no tag.
            int requestId = intent.getIntExtra("extra_tag", -1);
            if (multipartSms != null)
            {
              AppSettings.getInstance(this);
              Initializer.getInstance().notifySms(multipartSms.address, multipartSms.body, Integer.valueOf(requestId), multipartSms);
            }
          }
        }

      }
    }
    // The same value is returned for every intent, including null.
    return 1;
  }
}
