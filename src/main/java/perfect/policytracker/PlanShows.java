/*
 * Holds app-wide static tables that other code fills and reads. These are two parallel sets of
 * yearly illustration columns of 3001 rows each, per-entry tables of 100 slots for plans and for
 * additional coverage, three HTML page headers with one shared footer, and a 15-slot buffer of
 * plan advantage text. Each table group has a count field that starts at 0, and its Clear method
 * resets the group by assigning fresh default-filled arrays and zeroing that count.
 * Advantages(int) overwrites the text buffer for one plan number, so callers read Advantage only
 * after calling it. All state is static and is shared by every caller in the process.
 */
package perfect.policytracker;

/**
 * No instance is ever needed because every member is static, so values set by one screen stay
 * visible to all others until a Clear method or a new assignment replaces them.
 */
public class PlanShows {
    // Start For Illustration
    public static int []iYear=new int[3001],iAge=new int[3001],iNatural=new int[3001],iAcc=new int[3001],iPre=new int[3001];
    /**
     * Together with the five arrays on the line above, these eleven columns make up the
     * illustration table. Each has 3001 slots, valid at indexes 0 to 3000, and Java fills them
     * with 0, so any row never written reads as zero in every column.
     */
    public static int []iTax=new int[3001],iNetPre=new int[3001],iSur=new int[3001],iLon=new int[3001],iMat=new int[3001],iNMat=new int[3001];
    /**
     * Starts at 0, and within this class it is set back to 0 only by ClearDG. It is a separate int
     * and nothing here ties it to the array length, so it is not range-checked against the 3001
     * slots.
     */
    public static int iCount=0;//By using this variable Counter increase
    /**
     * These eight totals start at 0, and none of the Clear methods below resets them. They keep
     * their last values across ClearDG and ClearDGSumrry unless other code assigns them.
     */
    public static int Tcf=0,Tsa=0,Taccsa=0,Typ=0,Thp=0,Tqp=0,Tep=0,Tsp=0;
    // Start For Illustration Summary
    public static int []SYear=new int[3001],SAge=new int[3001],SNatural=new int[3001],SAcc=new int[3001],SPre=new int[3001];
    /**
     * The summary table mirrors the illustration table column for column, with an S prefix and the
     * same 3001-slot capacity. Its arrays are separate objects, so clearing or writing one table
     * never changes the other.
     */
    public static int []STax=new int[3001],SNetPre=new int[3001],SSur=new int[3001],SLon=new int[3001],SMat=new int[3001],SNMat=new int[3001];
    /**
     * Reset to 0 only by ClearDGSumrry, independently of iCount.
     */
    public static int SCount=0;//By using this variable Counter increase
    // Start for Style
    public static String HTML_Start="<!DOCTYPE HTML><html><head><meta http-equiv='content-type' content='text/html' /><meta name='author' " +
            "content='Jordan Example' /><title>Perfect Premium Calculator</title><link href='file:///android_asset/mystyle.css' " +
            "rel='stylesheet' type='text/css' /></head><body>";
    /**
     * This header and the one above, together with HTML_Start2 below, are identical except for the
     * stylesheet they link from the app's bundled asset folder. Choosing a header only changes the
     * styling of the page built after it.
     */
    public static String HTML_Start1="<!DOCTYPE HTML><html><head><meta http-equiv='content-type' content='text/html' /><meta name='author' " +
            "content='Jordan Example' /><title>Perfect Premium Calculator</title><link href='file:///android_asset/mystyleOne.css' " +
            "rel='stylesheet' type='text/css' /></head><body>";
    /**
     * Same markup as HTML_Start, but linking mystyleTwo.css.
     */
    public static String HTML_Start2="<!DOCTYPE HTML><html><head><meta http-equiv='content-type' content='text/html' /><meta name='author' " +
            "content='Jordan Example' /><title>Perfect Premium Calculator</title><link href='file:///android_asset/mystyleTwo.css' " +
            "rel='stylesheet' type='text/css' /></head><body>";
    /**
     * Appended after the page content. It adds a line break, then closes the body and html
     * elements opened by whichever of the three headers was used.
     */
    public static String HTML_End="<br></body></html>";

    // Advantages Detail :
    public static String []Advantage= new String[15];

    // for Details Servicing
    public static int []Plan= new int[100]; //Table
    /**
     * Like Plan above, each of these tables has 100 slots, valid at indexes 0 to 99. ClearAC
     * resets all of them together with CAC, so they are handled as one group.
     */
    public static int []Term= new int[100]; //Table
    public static int []PPT= new int[100]; //Table
    public static int []Age= new int[100]; //Table
    public static int []Requred= new int[100]; //Table
    public static int []CashFlow= new int[100]; //Table
    public static int []SA= new int[100]; //Table
    public static int []AccSA= new int[100]; //Table
    public static int []Yly= new int[100]; //Table
    public static int []Hly= new int[100]; //Table
    public static int []Qly= new int[100]; //Table
    public static int []Mly= new int[100]; //Table
    public static int []Ecs= new int[100]; //Table
    public static int []Sgl= new int[100]; //Table
    public static int []FAB= new int[100]; //Table
    public static int []Bonus= new int[100]; //Table
    /**
     * Modes and DOC hold Strings, so a slot never written is null rather than 0. Code that reads
     * them must allow for null.
     */
    public static String []Modes= new String[100]; //Table
    public static String []DOC= new String[100]; //Table
    public static int []SO= new int[100]; //Table
    public static int []SelectOpt= new int[100]; //Table
    /**
     * Starts at 0 and is reset only by ClearAC.
     */
    public static int CAC=0; //Counter Additional Cont.

    // Additional Coverage Details
    public static int []PlanAdd= new int[100]; //Table
    /**
     * Together with PlanAdd above, this additional-coverage group has six tables of 100 slots. It
     * is reset only by ClearACAdd, so ClearAC leaves it untouched.
     */
    public static int []TermAdd= new int[100]; //Table
    public static int []PPTAdd= new int[100]; //Table
    public static int []SAAdd= new int[100]; //Table
    public static int []AccSAAdd= new int[100]; //Table
    public static int []YlyAdd= new int[100]; //Table
    /**
     * Starts at 0 and is reset only by ClearACAdd.
     */
    public static int CACAdd=0; //Counter Additional Cont.
    /**
     * Assigns a new zero-filled array to each additional-coverage field instead of zeroing the old
     * ones in place. Any reference a caller saved to an old array still sees its old values, and
     * only the static fields point at the new arrays.
     */
    public static void ClearACAdd(){
        PlanAdd= new int[100]; //Table
        TermAdd= new int[100]; //Table
        PPTAdd= new int[100]; //Table
        SAAdd= new int[100]; //Table
        AccSAAdd= new int[100]; //Table
        YlyAdd= new int[100]; //Table
        CACAdd=0; //Counter Additional Cont.
    }

    /**
     * Resets all 20 main per-entry tables and CAC. The 18 int tables become all 0, while Modes and
     * DOC become all null. The additional-coverage, illustration and summary groups are left as
     * they are.
     */
    public static void ClearAC(){
        Plan= new int[100]; //Table
        Term= new int[100]; //Table
        PPT= new int[100]; //Table
        Age= new int[100]; //Table
        Requred= new int[100]; //Table
        CashFlow= new int[100]; //Table
        SA= new int[100]; //Table
        AccSA= new int[100]; //Table
        Yly= new int[100]; //Table
        Hly= new int[100]; //Table
        Qly= new int[100]; //Table
        Mly= new int[100]; //Table
        Ecs= new int[100]; //Table
        Sgl= new int[100]; //Table
        FAB= new int[100]; //Table
        Bonus= new int[100]; //Table
        Modes= new String[100]; //Table
        DOC= new String[100]; //Table
        SO= new int[100]; //Table
        SelectOpt= new int[100]; //Table
        CAC=0; //Counter Additional Cont.
    }

    /**
     * Resets only the eleven illustration columns and iCount. The summary columns, SCount and the
     * T totals keep their values, so a summary can survive a new illustration run.
     */
    public static void ClearDG(){
        iYear=new int[3001]; iAge=new int[3001]; iNatural=new int[3001]; iAcc=new int[3001]; iPre=new int[3001];
        iTax=new int[3001]; iNetPre=new int[3001]; iSur=new int[3001]; iLon=new int[3001]; iMat=new int[3001]; iNMat=new int[3001];
         iCount=0;//By using this variable Counter increase
    }
    /**
     * Resets only the eleven summary columns and SCount. It is the counterpart of ClearDG and
     * leaves the illustration table alone.
     */
    public static void ClearDGSumrry(){
        SYear=new int[3001]; SAge=new int[3001]; SNatural=new int[3001]; SAcc=new int[3001]; SPre=new int[3001];
        STax=new int[3001]; SNetPre=new int[3001]; SSur=new int[3001]; SLon=new int[3001]; SMat=new int[3001]; SNMat=new int[3001];
        SCount=0;//By using this variable Counter increase
    }

    /**
     * Writes fixed text into Advantage[0] to Advantage[12] for plans 814 to 818 and 820 to 823.
     * For any other number nothing is written, and the buffer keeps whatever an earlier call left
     * there. Slot 12 always carries the number-and-name heading, and shorter texts pad unused
     * slots with empty strings, so a reader can loop over 0 to 12 for every listed plan. Slots 13
     * and 14 are never written here. The parameter Plan hides the static Plan table inside this
     * method.
     */
    public static void Advantages(int Plan){
                    // Each plan is tested with its own if rather than else-if. Because the numbers
                    // are distinct, at most one branch runs per call, for example 815 skips every
                    // branch except the second.
                    if(Plan==814){
                        Advantage[0]="* This policy not only makes provisions for the family of the Life Assured in";
                        Advantage[1]="event of his early death but also assures a lump sum at a desired age.";
                        Advantage[2]="* Premiums are usually payable for the selected term of years or until death if it";
                        Advantage[3]="occurs during the term period.";
                        Advantage[4]="* This Is the most popular form of life assurance since It not only makes provision for ";
                        Advantage[5]="the family of the Life Assured in the event of his early death, but also assures a lump sum";
                        Advantage[6]="at any desired age.";
                        Advantage[7]="Being an endowment assurance policy, this plan Is apt for people of all ages and social";
                        Advantage[8]="groups who wish to protect their families from a financial setback that may occur owing ";
                        Advantage[9]="to their demise.";
                        // Slots 10 and 11 are blanked so this shorter text still lines up with the
                        // heading in slot 12. They also overwrite any lines left by an earlier
                        // plan.
                        Advantage[10]="";
                        Advantage[11]="";
                        // Headings follow the pattern plan number, hyphen, plan name, which lets a
                        // caller show the number and the title from one slot.
                        Advantage[12]="814-New Endowment";
                    }
                    if(Plan==815){
                        Advantage[0]="* This plan is a combination of Endowment Assurance and Whole Life plans.";
                        Advantage[1]="* The Sum Assured along with the vested bonuses Is payable on death in a lump sum.";
                        // The sentence runs on across slots 2 and 3, so slots are lines of a
                        // paragraph rather than one bullet each. Lines starting with an asterisk
                        // begin a new point.
                        Advantage[2]="* An additional Sum Assured (subject to a limit of Rs5 lakh) is payable in a lumpsum ";
                        Advantage[3]="on death due to accident up to age 70 of life assured.";
                        Advantage[4]="* These are the optional benefits that can be added to your basic plan for extra ";
                        Advantage[5]="protection/option.";
                        Advantage[6]="* An additional premium is required to be paid for these benefits.";
                        Advantage[7]="* Buying a life insurance contract is a long-term commitment. However, surrender values ";
                        Advantage[8]="are available on the plan on earlier termination of the contract.";
                        Advantage[9]="* Sum Assured on Death shall be Higher of 125% of Basic Sum Assured (1.25 x BSA) or";
                        Advantage[10]="  10 times of Annual Premium";
                        Advantage[11]="";
                        Advantage[12]="815-New Jeevan Anand";
                    }
                    if(Plan==816){
                        Advantage[0]="*  LIC\uFFFDs New Bima Bachat is a participating non-linked savings cum protection  ";
                        Advantage[1]="   plan, where premium is paid in lump sum at the outset of the policy.";
                        // Slots 2 to 7 give one payout schedule per policy term. Each later term
                        // adds one more payout year at a three-year step: 9 years pays at 3 and 6,
                        // and 15 years pays at 3, 6, 9 and 12.
                        Advantage[2]="*  For policy term 9 years: 15% of the Sum Assured at the end of each ";
                        Advantage[3]="   of 3rd & 6th policy year";
                        Advantage[4]="*  For policy term 12 years: 15% of the Sum Assured at the end of each ";
                        Advantage[5]="   of 3rd, 6th & 9th policy year";
                        Advantage[6]="*   For policy term 15 years: 15% of the Sum Assured at the end of each ";
                        Advantage[7]="   of 3rd, 6th, 9th & 12th policy year";
                        Advantage[8]="*  Payment of Single Premium (excluding taxes and extra premium, if any)";
                        Advantage[9]="   along with Loyalty Addition, if any, in case of Life Assured surviving";
                        Advantage[10]="   to the end of the policy term.";
                        Advantage[11]="";
                        Advantage[12]="816-New Bima Bachat";
                    }
                    if(Plan==817){
                        Advantage[0]="* On death during the policy term before the date of commencement of risk:";
                        Advantage[1]="  Return of single premium excluding service tax and extra premium, ";
                        Advantage[2]="  if any, without interest.";
                        Advantage[3]="* On death during the policy term after the date of commencement of risk: Sum Assured";
                        Advantage[4]="  along with vested Simple Reversionary Bonuses and Final Additional Bonus, if any. ";
                        Advantage[5]="* Maturity Benefit: Sum Assured, along with vested Simple Reversionary Bonuses and";
                        Advantage[6]="  Final Additional Bonus, if any, shall be payable.";
                        // This branch uses all twelve text slots, so there is no empty padding
                        // before the heading.
                        Advantage[7]="* LIC's Single Premium Endowment Plan is a participating non-linked savings cum";
                        Advantage[8]="  protection plan, where premium is paid in lump sum at the outset of the policy. ";
                        Advantage[9]="* Final (Additional) Bonus may also be declared under the policy in the year when the";
                        Advantage[10]="  policy results into a claim either by death or maturity on such terms and conditions";
                        Advantage[11]="  as may be declared by the Corporation from time to time.";
                        Advantage[12]="817-Single Premium Endowment";
                    }
                    if(Plan==818){
                        Advantage[0]="*  Benefit on Vesting:  Provided the policy is in full force, on vesting an";
                        Advantage[1]="   amount equal to the Basic Sum Assured along with accrued Guaranteed Additions,";
                        Advantage[2]="   vested Simple Reversionary bonuses and Final Additional bonus, if any, shall";
                        Advantage[3]="   be made available to the Life Assured.";
                        // The figure stated here works out as 50 for each 1000 of Basic Sum
                        // Assured per completed year. Over the first five years that is 250 per
                        // 1000, or 25,000 on a 100,000 sum assured, and this is only display text,
                        // with no calculation made from it.
                        Advantage[4]="* Guaranteed Additions:  The policy provides for Guaranteed Additions @ Rs.50/-";
                        Advantage[5]="per thousand Basic Sum Assured for each completed year, for the first five years.";
                        Advantage[6]="* Participation in profits: Provided the policy is in full force, depending upon";
                        Advantage[7]="   the Corporation\uFFFDs experience the policies shall participate in profits from";
                        Advantage[8]="   6th year onwards for a Simple Reversionary Bonus at such rate and on such";
                        Advantage[9]="   terms as may be declared by the Corporation.";
                        Advantage[10]="";
                        Advantage[11]="";
                        Advantage[12]="818-New Jeevan Nidhi";
                    }if(Plan==820){
                        Advantage[0]="* This Is a with-profit plan and participate in the profits of the Corporation\uFFFDs life";
                        Advantage[1]="insurance business.";
                        Advantage[2]="* It gets a share of the profits in the form of bonuses. Simple Reversionary Bonuses";
                        Advantage[3]="are declared per thousand Sum Assured annually at the end of each financial year.";
                        Advantage[4]="* The Sum Assured plus all bonuses to date Is payable In a lump sum upon the death";
                        Advantage[5]="of the life assured during the policy term irrespective of the Survival benefit/ benefits";
                        Advantage[6]="paid earlier.";
                        Advantage[7]="* Premiums are payable yearly, half-yearly, quarterly, monthly or through salary";
                        Advantage[8]="deductions as opted by you throughout the term of the policy, or till the earlier ";
                        Advantage[9]="death.";
                        Advantage[10]="";
                        Advantage[11]="";
                        // Plans 820 and 821 share identical text in slots 0 to 11. Only the
                        // heading in slot 12 tells them apart, so the shared wording has to be
                        // changed in both branches.
                        Advantage[12]="820-New Money Back Plan 20";
                    }if(Plan==821){
                        Advantage[0]="* This Is a with-profit plan and participate in the profits of the Corporation\uFFFDs life";
                        Advantage[1]="insurance business.";
                        Advantage[2]="* It gets a share of the profits in the form of bonuses. Simple Reversionary Bonuses";
                        Advantage[3]="are declared per thousand Sum Assured annually at the end of each financial year.";
                        Advantage[4]="* The Sum Assured plus all bonuses to date Is payable In a lump sum upon the death";
                        Advantage[5]="of the life assured during the policy term irrespective of the Survival benefit/ benefits";
                        Advantage[6]="paid earlier.";
                        Advantage[7]="* Premiums are payable yearly, half-yearly, quarterly, monthly or through salary";
                        Advantage[8]="deductions as opted by you throughout the term of the policy, or till the earlier ";
                        Advantage[9]="death.";
                        Advantage[10]="";
                        Advantage[11]="";
                        // Heading for the 25-year variant. The other slots match plan 820 word for
                        // word.
                        Advantage[12]="821-New Money Back Plan 25";
                    }if(Plan==822){
                        Advantage[0]="*  A grace period of 15 days will be allowed for payment of yearly";
                        Advantage[1]=" or half-yearly premiums.";
                        Advantage[2]="*  If death occurs within this period and before the payment of ";
                        Advantage[3]="the premium then due, the policy will still be valid and the Sum ";
                        Advantage[4]="Assured paid after deduction of the said premium as also unpaid";
                        Advantage[5]="  premiums falling due before the next policy anniversary of the Policy.";
                        Advantage[6]="*  The policy would be issued in multiples of Rs. one lakh for Sum ";
                        Advantage[7]="Assured above Rs. five lakh.";
                        Advantage[8]="*  The policy can be back dated within the financial year. No dating";
                        Advantage[9]=" back interest shall be charged.";
                        Advantage[10]="*  Payment Of claims No Claims concession will be applicable to ";
                        Advantage[11]="this Policy.";
                        Advantage[12]="822-Anmol jeevan-II";
                    }if(Plan==823){
                        Advantage[0]="*  Death Benefit: In case of unfortunate death of the LifeAssured ";
                        Advantage[1]="during the term of the policy,  Sum Assured is payable, provided";
                        Advantage[2]=" thepolicy is kept in force.";
                        Advantage[3]="*  GRACE PERIOD: A graceperiod of 15 days will be allowed for ";
                        Advantage[4]="payment of yearly or half-yearlypremiums.";
                        Advantage[5]="*  MODE OF PAYMENT OF PREMIUMS  Premiums may be paid ";
                        Advantage[6]="Yearly, Half-yearly or by SinglePremium mode.";
                        // Slots 7 and 8 repeat the grace period point already given in slots 3 and
                        // 4, so the text appears twice when shown.
                        Advantage[7]="*  GRACE PERIOD: A grace period of 15 days will be allowed for";
                        Advantage[8]=" payment of yearly or half-yearly premiums.";
                        // Three empty slots pad this text before the heading.
                        Advantage[9]="";
                        Advantage[10]="";
                        Advantage[11]="";
                        // This heading ends with a space, unlike the others. An exact string
                        // comparison against it must include that space.
                        Advantage[12]="823-Amulya Jeevan-II ";
                    }
                }
}
