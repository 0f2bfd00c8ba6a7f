package sdk.insert.io.network;

import protocol.client.messages.model.common.ServerMessage;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import sdk.insert.io.Insert;
import sdk.insert.io.actions.InsertCommand;
import sdk.insert.io.actions.InsertCommandsEventBus;
import sdk.insert.io.logging.DebugLogger;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.rx.SafeObserver;
import sdk.insert.io.utilities.DeviceInfoCollector;
import sdk.insert.io.utilities.MessageFactory;

public final class SetupController {

    public static volatile SetupController instance;
    public ArrayList<SetupAction> otherSetupActions;
    public ArrayList<SetupAction> initSetupActions;
    public BehaviorSubject<Boolean> settingsReady;
    public BehaviorSubject<Boolean> initActionsDone;
    /** The loaded setup's subscriptions (command bus, debug upload); a new load or a reset ends them. */
    public final CompositeSubscription setupSubscriptions = new CompositeSubscription();

    public SetupController(){
        // Both subjects hold false until told otherwise, so new subscribers get a value at once.
        settingsReady = BehaviorSubject.create(false);
        initActionsDone = BehaviorSubject.create(false);
    }

    /**
     * Create commands json - for sending collected commands to server
     * @param commands input commands
     * @return JSONObject object containing side comands for sending to server
     */
    private JSONObject commandsToJson(List<InsertCommand> commands){
        JSONObject ret = new JSONObject();
        for (InsertCommand c: commands) {
            // put replaces existing keys, so when two commands share a parameter name the later
            // one wins.
            addCommandParameter(c,ret);
        }
        return ret;
    }

    /**
     * Method    : addCommandParameter
     * Parameter : command - command for adding parameters from
     *             targetJsonObject - json object to which add parameters
     * Returns   : JSONObject object containing command parameters
     * Desc      : Method adds parameters from command to json object
     *
     * */
    private JSONObject addCommandParameter (InsertCommand command, JSONObject targetJsonObject){

        // Create object if needs
        if(targetJsonObject == null){
            targetJsonObject = new JSONObject();
        }

        // Get input parameter
        @SuppressWarnings("unchecked")
        InsertCommandsEventBus.Parameter param = (command!= null && command.getParameters()!= null && command.getParameters().size()>0 ) ? (InsertCommandsEventBus.Parameter)command.getParameters().get(0):null;

        if(param!= null){
            try{
                String paramName = param.getParameterName();
                JSONObject pv = null;
                // These two values hold JSON text and are nested as objects. Other values are
                // stored as they are. If parsing fails, the error is logged and the key is left
                // out.
                if(paramName.equals("userAttr") || paramName.equals("deviceInfo")){
                    pv = new JSONObject( param.getParameterValue());
                }
                targetJsonObject.put(param.getParameterName(), pv!=null?pv:param.getParameterValue());
            }
            catch (JSONException e) {
                InsertLogger.e(e,e.getMessage());
            }
        }
        return targetJsonObject;
    }

    /**
     * Wait fot all init commands collected from end user
     * @param otherActions - array of commands waited for
     * @return List of all found, needed commands
     */
    @SuppressWarnings("unchecked")
    private Observable waitForInitCommands (final JsonArray otherActions){
        // Get all command we have just click etc..
        return  InsertCommandsEventBus.getInstance().getCommandEventBus()
                // filter all commands different from initSetupAction
                .filter(new Func1<InsertCommand, Boolean>() {
                    @Override
                    public Boolean call(InsertCommand command) {
                        return  command!=null    && command.getDestinationId() != null &&
                                command.getDestinationId().equals("initSetupAction");
                    }
                })
                // buffer until all needed commands loaded
                .buffer(otherActions.size())
                // get first instance which fits into buffer
                .first();
    }

    /**
     * Synchronized so that concurrent first calls create only one controller. reset() clears
     * instance, so the next call builds a fresh one.
     */
    public static synchronized SetupController getInstance (){
        if (instance == null){
            instance = new SetupController();
        }
        return instance;
    }


    /**
     * Wait for other actions needed for action exhibition
     * @param otherActionIdx - index of action
     */
    private void subscribeOtherAction(final int otherActionIdx){

        // Get all command we have just click etc..
        setupSubscriptions.add(InsertCommandsEventBus.getInstance().getCommandEventBus()
                // filter all commands different than otherSetupAction with action otherActionIdx
                .filter(new Func1<InsertCommand, Boolean>() {
                    @Override
                    public Boolean call(InsertCommand command) {
                        return  command!=null    && command.getDestinationId() != null &&
                                command.getDestinationId().equals("otherSetupAction"+Integer.toString(otherActionIdx));
                    }
                })
                // subscribe in io thread
                .observeOn(Schedulers.io())
                // subscribe
                .subscribe(SafeObserver.create(new Action1<InsertCommand>() {
                    @Override
                    public void call(InsertCommand command) {
                        // Prepare json with data
                    JSONObject json = addCommandParameter(command,new JSONObject());
                    // Send this message to server
                    sendMessage(json,false);
                    }
                })));
    }

    /**
     * Move the first action containing the filter text from otherActions to finalActions
     * @param finalActions - Array of actions that are finally used
     * @param otherActions - Array of actions that are searched
     * @param filter - Text the moved action has to contain
     */
    private void moveActionsContaining(JsonArray finalActions, JsonArray otherActions, String filter){

        int actionToMove = -1;

        if(otherActions != null && otherActions.size()>0) {
            // Find required action
            for(int i = 0; i<otherActions.size();i++){
                // getAsJsonObject throws if an element is not a JSON object.
                JsonObject action = (JsonObject) otherActions.get(i).getAsJsonObject();
                // Matches a substring anywhere in the action's JSON text, keys and values alike,
                // and only the first match is moved. Both arrays are changed.
                if(action.toString().contains(filter)){
                    actionToMove = i;
                    break;
                }
            }

            // Move action it if was found
            if(actionToMove != -1){
                finalActions.add(otherActions.get(actionToMove).getAsJsonObject());
                // Remove moved action
                otherActions.remove(actionToMove);
            }
        }
    }

    /**
     * Method    : runInitActions
     * Parameter : initActions - actions which needs to be ran before anything other
     * Returns   :
     * Desc      : Method will collect actions needed to be finish before other commands are handled
     *
     *
     * */

    private void runInitActions(final JsonArray initActions){

        // Zip init actions, and settings ready.
        // We need to wait for all settings and also for Init actions
        setupSubscriptions.add(Observable.zip(waitForInitCommands(initActions),
                        // Get setting ready
                        awaitSettingsReady(),
                        new Func2<List,Boolean,JSONObject>() {
                            @Override
                            public JSONObject call(List cmds, Boolean visitorIdentified) {
                                // Collect settings itself
                                return commandsToJson(cmds);
                            }
                        })
                // Subscribe for command sending
                .observeOn(Schedulers.io())
                // safe observer for safety of call in case of error
                .subscribe(SafeObserver.create(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject json) {
                        sendMessage(json,true);
                    }
                })));
    }
    /**
     * Set debug setings for SDK
     * @param config - config containing settings element
     */
    private void applySettings (final JsonObject config){
        if(config.has("settings")){
            // The casts throw if "settings" or "debug" is present but not a JSON object.
            JsonObject settings = (JsonObject) config.get("settings");
            if(settings !=null && settings.has("debug")){
                final JsonObject debug = (JsonObject) settings.get("debug");
                if(debug!=null && debug.has("refreshInterval")){
                    final DebugLogger debugLogger = DebugLogger.getInstance();
                    debugLogger.setRefreshInterval(debug.get("refreshInterval").getAsInt());
                    // Clear buffer
                    debugLogger.clear();
                    debugLogger.setEnabled(true);
                    // Periodically execute and clear buffer
                    setupSubscriptions.add(Observable.interval(debugLogger.getRefreshInterval(), TimeUnit.SECONDS, Schedulers.io())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    try {
                                        JSONObject json = new JSONObject();
                                        JSONArray buffer = debugLogger.getMessages();
                                        // Always clear
                                        debugLogger.clear();
                                        // build send this info
                                        JSONObject deviceInfo = DeviceInfoCollector.getDeviceInfo();
                                        json.put("messages",buffer);
                                        json.put("info",deviceInfo);
                                        // Send collected buffer to server
                                        EventUploader.getInstance().sendDebugInfo(json);
                                    } catch (Exception e) {
                                        InsertLogger.e(e,e.getMessage());
                                    }

                                }
                            }));
                }
            }
        }
    }

    /**
     * Init setup actions
     * @param config - configuration string sended from server
     */
    private void processConfig(JsonObject config){
        // Apply debug setup, if available
        applySettings(config);

        JsonArray otherActions = (JsonArray ) config.get("otherActions");
        // A config without init actions gets an empty list, which the moves below can fill.
        JsonArray initActions  = config.has("initActions") ? (JsonArray ) config.get("initActions" ) : new JsonArray();

        // Read once, when the config is processed. Values set later do not move actions here.
        final boolean hasSetVisitorId   = (Insert.getVisitorId()   != null);
        final boolean hasUserAttributes = (Insert.getUserAttributes() != null);
        final boolean hasSetAccountId   = (Insert.getAccountId()   != null);

        // Some init data has been set
        if(hasUserAttributes){
            moveActionsContaining( initActions, otherActions,"userAttr");
        }
        if(hasSetVisitorId){
            moveActionsContaining( initActions, otherActions,"visitorId");
        }
        if(hasSetAccountId){
            moveActionsContaining( initActions, otherActions,"accountId");
        }

        // Check if there are any initActions
        if(initActions != null &&  initActions.getAsJsonArray().size()>0){
            // If so initialize and wait
            runInitActions(initActions);

            for (int i = 0; i < initActions.size(); i++) {
                // Pre-invoke all init actions
                initSetupActions.add(new SetupAction((JsonObject) initActions.get(i),true));
                // initSetupActions starts empty on each load, so index i is the action added just
                // above.
                initSetupActions.get(i).invoke();
            }
        }
        else {
            // There are no init Actions so we are ready
            initActionsDone.onNext(true);
        }

        if(otherActions != null && otherActions.getAsJsonArray().size()>0){
            // Subscribe for other actions
            for (int i = 0; i < otherActions.size(); i++) {

                // Index i counts positions after the moves above, so destination
                // "otherSetupAction" + i refers to the shortened otherActions array, not the
                // server's original order.
                subscribeOtherAction(i);
                // setup actiions view tree for all other actions
                otherSetupActions.add(new SetupAction((JsonObject) otherActions.get(i),false,i));
                // invoke it to - since all needed info could be already collected
                otherSetupActions.get(i).invoke();

            }
        }

    }

    /**
     * Method    : awaitSettingsReady
     * Returns   : observable
     * Desc      : Returns observable which emits as soon as settings are ready
     *
     *
     * */
    private Observable awaitSettingsReady(){
        // settingsReady starts as false, so this skips the initial false and completes on the
        // first true.
        return getSettingsReady()
                .first(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean identified) {
                        return identified;
                    }
                });
    }
    /**
     * Load setup and wait for sending first commands
     * @param setup - Json object containing setups
     */
    public void load(JsonObject setup) {
        // An earlier load's subscriptions would send each command again
        setupSubscriptions.clear();
        // Prepare setup actions array for number of actions
        initSetupActions = new ArrayList<>();
        // Prepare setup actions array for number of actions
        otherSetupActions = new ArrayList<>();

        // Parse settings
        processConfig(setup);
    }

    public void sendPushId (String pushid){

        JSONObject json = new JSONObject();
        // If put fails, the error is logged and the message is still sent without a pushId.
        try {
            json.put("pushId",pushid);
        } catch (JSONException e) {
            InsertLogger.e(e,e.getMessage());
        }

        // Send this message to server
        sendMessage(json,false);

    }

    /**
     * Send json to server
     * @param data json to send
     * @param registerMessage whether the message is registered
     */
    private void sendMessage(JSONObject data, boolean registerMessage) {
        if (data != null) {
            try {
                // Any error from building or sending is logged and not thrown, so callers never
                // see a failure.
                ServerMessage message = MessageFactory.fromJson(data instanceof JSONObject? JSONObjectInstrumentation.toString((JSONObject) data):data.toString());
                // Send data to server and register
                EventUploader.getInstance().send(message,registerMessage);
            } catch (Exception e) {
               InsertLogger.e(e,e.getMessage());
            }

        }
    }

    /**
     * Reset setup controller
     */
    public void reset(){
        // Reset behavior
        settingsReady.onNext(false);
        initActionsDone.onNext(false);
        // Reset inited setup actions
        initSetupActions = null;
        // Reset other setup actions
        otherSetupActions = null;
        setupSubscriptions.clear();

        // After reset the lists are null, so load must run again before processConfig uses them.
        instance = null;
    }

    public BehaviorSubject<Boolean> getSettingsReady() {
        return settingsReady;
    }

    public BehaviorSubject<Boolean> getInitActionsDone() {
        return initActionsDone;
    }
}
