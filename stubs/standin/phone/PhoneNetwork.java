// Stand-in for the mobile operator's network behind the phone. It keeps one subscriber account
// (balance, minutes, operations) and answers each USSD request from the request and that state:
//   *100#        balance                  *101#       minutes left
//   *102*N#      buy N minutes (1.00 each, taken from the balance)
//   *105#        statement, answered by SMS (SMS-DELIVER PDUs from 0500, split when long)
//   *111#        menu (type "1", waits for the choice): 1 balance, 2 minutes, 3 buy minutes (asks
//                how many), 0 exit
// Anything else gets type "4" (not supported). USSD types are the platform's modes: "0" final
// text, "1" the network waits for a reply.
package standin.phone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhoneNetwork {
    public static final String SMS_SENDER = "0500";
    private static final String MENU = "1 Balance\n2 Minutes\n3 Buy minutes\n0 Exit";
    private static final Pattern BUY = Pattern.compile("\\*102\\*(\\d{1,6})#");

    /** A network answer; sms holds the SMS-DELIVER PDUs the request makes the network send. */
    public static final class Reply {
        public final String type;
        public final String text;
        public final List<byte[]> sms;

        Reply(String type, String text, List<byte[]> sms) {
            this.type = type;
            this.text = text;
            this.sms = sms;
        }
    }

    private static PhoneNetwork network = new PhoneNetwork();

    private int balance = 15000;
    private int minutes = 200;
    private final ArrayList<String> operations = new ArrayList<>();
    /** The open menu session: null, "main" or "buy". */
    private String menu;
    private int smsReference;

    public static synchronized PhoneNetwork get() {
        return network;
    }

    /** A new network with a new account. */
    public static synchronized void reset() {
        network = new PhoneNetwork();
    }

    /** Answers a USSD request, or the reply to an open menu, from the account's state. */
    public synchronized Reply request(String request) {
        String code = request.trim();
        // A menu session stays open here until a new code, a cancel or a final choice ends it.
        // Real networks also close an idle USSD session after a timeout.
        if (menu != null && !(code.startsWith("*") && code.endsWith("#"))) {
            return choose(code);
        }
        menu = null;
        Matcher buy = BUY.matcher(code);
        if (code.equals("*100#")) {
            return reply("0", balanceText());
        } else if (code.equals("*101#")) {
            return reply("0", minutesText());
        } else if (buy.matches()) {
            return reply("0", buy(Integer.parseInt(buy.group(1))));
        } else if (code.equals("*105#")) {
            String statement = balanceText() + ", " + minutesText() + "." + String.join("", operations);
            return new Reply("0", "Request accepted. The answer will come by SMS.", GsmPdu.deliver(SMS_SENDER, statement, ++smsReference & 0xff));
        } else if (code.equals("*111#")) {
            menu = "main";
            return reply("1", MENU);
        }
        return reply("4", "Unknown request " + code);
    }

    /** Closes the open menu session, if any. */
    public synchronized void cancel() {
        menu = null;
    }

    private Reply choose(String choice) {
        if (menu.equals("buy")) {
            menu = null;
            return choice.matches("\\d{1,6}") ? reply("0", buy(Integer.parseInt(choice))) : reply("0", "Wrong number");
        }
        switch (choice) {
            case "1":
                menu = null;
                return reply("0", balanceText());
            case "2":
                menu = null;
                return reply("0", minutesText());
            case "3":
                menu = "buy";
                return reply("1", "Minutes to buy (1.00 each):");
            case "0":
                menu = null;
                return reply("0", "Goodbye");
            default:
                return reply("1", "Wrong choice\n" + MENU);
        }
    }

    private String buy(int count) {
        int cost = count * 100;
        if (cost > balance) {
            return "Not enough money. " + balanceText();
        }
        balance -= cost;
        minutes += count;
        operations.add(String.format(Locale.US, " Bought %d min for %s.", count, money(cost)));
        return "Done: +" + count + " min. " + balanceText();
    }

    private String balanceText() {
        return "Balance " + money(balance);
    }

    private String minutesText() {
        return minutes + " min left";
    }

    private static String money(int cents) {
        return String.format(Locale.US, "%d.%02d r.", cents / 100, cents % 100);
    }

    private static Reply reply(String type, String text) {
        return new Reply(type, text, Collections.<byte[]>emptyList());
    }
}
